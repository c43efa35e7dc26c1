// Stand-in for the AWS transfer utility's TransferObserver: the state of one transfer, reported
// to its listener.
package com.amazonaws.mobileconnectors.s3.transferutility;

/**
 * Stores one transfer's state and byte counts and passes each progress, state or error update to
 * its single listener; errors end in FAILED.
 */
public class TransferObserver {

    private final int id;
    private final long bytesTotal;
    private long bytesTransferred;
    private TransferState state = TransferState.WAITING;
    private TransferListener listener;

    TransferObserver(int id, long bytesTotal) {
        this.id = id;
        this.bytesTotal = bytesTotal;
    }

    public void setTransferListener(TransferListener listener) {
        this.listener = listener;
    }

    public void cleanTransferListener() {
        listener = null;
    }

    public TransferState getState() {
        return state;
    }

    public long getBytesTransferred() {
        return bytesTransferred;
    }

    public long getBytesTotal() {
        return bytesTotal;
    }

    void progress(long bytes) {
        bytesTransferred = bytes;
        if (listener != null) {
            listener.onProgressChanged(id, bytes, bytesTotal);
        }
    }

    void state(TransferState newState) {
        state = newState;
        if (listener != null) {
            listener.onStateChanged(id, newState);
        }
    }

    void error(Exception ex) {
        if (listener != null) {
            listener.onError(id, ex);
        }
        state(TransferState.FAILED);
    }
}
