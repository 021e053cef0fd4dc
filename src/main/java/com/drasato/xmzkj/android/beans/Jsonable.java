package com.drasato.xmzkj.android.beans;

import java.io.Serializable;

/**
 * Base of every bean and response read from JSON; Serializable so beans can travel as intent extras.
 */
public class Jsonable implements Serializable {
}
