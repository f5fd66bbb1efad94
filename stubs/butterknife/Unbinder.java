// Stand-in for Butter Knife's butterknife.Unbinder (8.2.x API); unbind() has a default because many
// binders in the sources do not declare it.
package butterknife;

public interface Unbinder {
    default void unbind() {
    }
}
