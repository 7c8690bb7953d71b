package functions;

/**
 * A function of one argument.
 */
public interface SingleFunction {
    Object invoke(Object argument);
}
