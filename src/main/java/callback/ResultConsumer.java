package callback;

/**
 * Receives one result object.
 */
public interface ResultConsumer {
    void onActivityResult(Object result);
}
