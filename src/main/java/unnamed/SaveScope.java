/*
 * Marker interface with no methods, passed on to savers by SaverRegistry.save.
 */
package unnamed;

public interface SaveScope {
}
