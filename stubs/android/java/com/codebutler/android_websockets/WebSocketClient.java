package com.codebutler.android_websockets;

import org.java_websocket.exceptions.WebsocketNotConnectedException;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.nio.ByteBuffer;
import java.util.Map;

/**
 * Stand-in for codebutler's android-websockets client (com.codebutler.android_websockets), which
 * no registry serves. It hands on to Java-WebSocket's client. The listener is called on the
 * socket's thread, and a failure is reported once: as onError, or as onDisconnect when the
 * connection closes without one.
 */
public class WebSocketClient {

    public interface Listener {
        void onConnect();

        void onMessage(String message);

        void onMessage(byte[] data);

        void onDisconnect(int code, String reason);

        void onError(Exception error);
    }

    private final Listener mListener;
    private final org.java_websocket.client.WebSocketClient mClient;
    private volatile boolean mErrorReported = false;

    /**
     * extraHeaders are sent with the handshake; null sends none.
     */
    public WebSocketClient(URI uri, Listener listener, Map<String, String> extraHeaders) {
        mListener = listener;
        mClient = new org.java_websocket.client.WebSocketClient(uri, extraHeaders) {
            @Override
            public void onOpen(ServerHandshake handshake) {
                mListener.onConnect();
            }

            @Override
            public void onMessage(String message) {
                mListener.onMessage(message);
            }

            @Override
            public void onMessage(ByteBuffer bytes) {
                byte[] data = new byte[bytes.remaining()];
                bytes.get(data);
                mListener.onMessage(data);
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                if (!mErrorReported) {
                    mListener.onDisconnect(code, reason);
                }
            }

            @Override
            public void onError(Exception ex) {
                reportError(ex);
            }
        };
    }

    public void connect() {
        mClient.connect();
    }

    public void disconnect() {
        mClient.close();
    }

    /**
     * A text sent while the socket is not open is not queued: the connection is given up and the
     * error reported.
     */
    public void send(String text) {
        try {
            mClient.send(text);
        } catch (WebsocketNotConnectedException e) {
            reportError(e);
            mClient.close();
        }
    }

    private void reportError(Exception error) {
        mErrorReported = true;
        mListener.onError(error);
    }
}
