package com.drasato.xmzkj.android.beans;

/**
 * One entry of the coin log: coin_count is positive when earned, negative when spent.
 */
public class CoinInfo extends Jsonable {

    public String note;
    public int coin_count;
    public long create_date;
}
