package callback;

/**
 * Receives one result object.
 */
public interface ResultConsumer {
    void a(Object result);
}
