package app.core;

public final class RequestCloseById extends Event2 {
    public final String targetId;
    public final Buffer2 result;

    public RequestCloseById(String str) {
        // A null id throws NullPointerException; each request gets a new result buffer.
        str.getClass();
        this.targetId = str;
        this.result = new Buffer2();
    }

    public final String toString() {
        return "RequestCloseById(" + CameraIdsKt.format(this.targetId) + ")";
    }
}
