/*
 * Receives an Outcome on one of two paths: onAccept for a result, onReject for an error.
 */
package unnamed;

public interface ResultCallback {
    void onAccept(Outcome result);

    void onReject(Outcome error);
}
