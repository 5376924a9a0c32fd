/*
 * Callbacks for when an action starts and when it fails with a message.
 */
package unnamed;

public interface MediaEventListener2 {

    //开始
    void onStarted(ActionEvent event);

    void onFailed(ActionEvent event, MessageHolder message);
}
