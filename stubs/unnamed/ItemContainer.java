/* Stand-in: the container type (of an unknown library) that NamedItems implements; no member of it is called. */
package unnamed;

public interface ItemContainer {
}
