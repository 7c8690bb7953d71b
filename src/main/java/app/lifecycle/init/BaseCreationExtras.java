package app.lifecycle.init;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Extra values handed to view-model factories, kept in insertion order.
 */
public abstract class BaseCreationExtras {
    public final Map<Object, Object> map = new LinkedHashMap<>();
}
