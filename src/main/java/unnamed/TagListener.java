/*
 * Listener for tag events: binding, dispatch, linking, reset, visits, and resolving a handler for
 * a tag.
 */
package unnamed;

public interface TagListener {
    TagListener bindHandler(TagScope scope, Tag tag);

    void onDispatch(Tag tag, TagData data);

    void onLink(Tag tag, TagScope scope, Tag other);

    void onReset();

    void onVisit(Tag tag, Object obj);

    TagHandler resolveTypeHandler(Tag tag);
}
