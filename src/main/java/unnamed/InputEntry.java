/*
 * Input source listed by id and name; MainActivityWatcher opens its passthrough channel.
 */
package unnamed;

public record InputEntry(String id, String name) {
}
