/*
 * Stand-in for DefaultFinishEvent (anetwork.channel.aidl, Alibaba ANet networking bundled with the
 * Umeng/ACCS SDKs), a plain stand-in for the type the tree's copy of ANet's request listeners
 * (app.callback2.ErrorCallback, there under its short name f_2) receives when a request ends: the
 * HTTP code and a description.
 */
package anetwork.channel.aidl;

public class DefaultFinishEvent {

    private final int httpCode;
    private final String desc;

    public DefaultFinishEvent(int httpCode, String desc) {
        this.httpCode = httpCode;
        this.desc = desc;
    }

    public int getHttpCode() {
        return httpCode;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public String toString() {
        return "DefaultFinishEvent{httpCode=" + httpCode + ", desc='" + desc + "'}";
    }
}
