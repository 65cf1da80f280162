/*
 * Value holder for one session's state: visitor and session ids, sequence and server numbers, the
 * last row id, the attached monitoring data and whether the session is finished. Every field is
 * final and set once in the constructor.
 */
package unnamed;

public class SessionSnapshot {
    public final boolean finished;
    public final long lastRowId;
    public final BasicDataEvents monitoringData;
    public final int sequenceNumber;
    public final int serverId;
    public final long sessionId;
    public final long visitorId;

    public SessionSnapshot(long visitorId, long sessionId, int sequenceNumber, int serverId, long lastRowId, BasicDataEvents monitoringData, boolean finished) {
        this.visitorId = visitorId;
        this.sessionId = sessionId;
        this.sequenceNumber = sequenceNumber;
        this.serverId = serverId;
        this.lastRowId = lastRowId;
        this.monitoringData = monitoringData;
        this.finished = finished;
    }
}
