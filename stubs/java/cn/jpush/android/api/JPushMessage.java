/*
 * Stand-in for the JPush / JCore push SDK (cn.jpush.android, cn.jiguang), which no registry
 * serves. There is no push service behind it: pushes reach the app only as broadcasts handled by
 * JPushMessageReceiver (see there for the intent format).
 */
package cn.jpush.android.api;

/** The result of a tag, alias or mobile number operation. */
public class JPushMessage {

    private final int errorCode;

    public JPushMessage(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
