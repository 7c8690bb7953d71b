package engine;

/**
 * A decoded resource, named in decoder and transformation signatures.
 */
public interface DecodedResource {
}
