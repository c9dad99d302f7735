/*
 * Exercises several separate jobs of one holder type through its public fields and return values.
 * These are a pool of recycled holders, a stack that splits byte ropes into balanced pieces, a
 * menu callback relay, a tag handler lookup, and a visitor that turns declarations into function
 * and property references. Each test builds its own holders.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Stack;

@RunWith(RobolectricTestRunner.class)
public class HolderJobsTest {

    @Test
    public void poolKeepsFiveHoldersAndHandsThemBackEmpty() {
        // Six holders are recycled, but only the first five come back, in reverse order: last in,
        // first out, and each has its delegate cleared.
        List<ReusableHolder> recycled = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            recycled.add(new ReusableHolder(28));
            recycled.get(i).recycle();
        }
        for (int i = 4; i >= 0; i--) {
            ReusableHolder holder = ReusableHolder.obtain();
            assertSame(recycled.get(i), holder);
            assertNull(holder.delegate);
        }
        // With the pool empty, a new holder is made with kind 0.
        ReusableHolder fresh = ReusableHolder.obtain();
        assertFalse(recycled.contains(fresh));
        assertEquals(0, fresh.kind);
    }

    @Test
    public void ropeStackKeepsBytesInOrderAsBalancedPieces() {
        ReusableHolder holder = new ReusableHolder(28);
        ByteArrayOutputStream expected = new ByteArrayOutputStream();
        // A left-leaning rope of six one-byte leaves, 0 to 5, that reports itself unbalanced.
        ByteSequence deep = new LeafSequence(new byte[] {0});
        expected.write(0);
        for (byte b = 1; b < 6; b++) {
            deep = new RopeSequence(deep, new LeafSequence(new byte[] {b}));
            expected.write(b);
        }
        assertFalse(deep.isBalanced());
        holder.pushByteString(deep);
        // Fifty-four more leaves of b % 4 + 1 bytes each; for example, b = 6 gives 3 bytes.
        for (byte b = 6; b < 60; b++) {
            byte[] bytes = new byte[b % 4 + 1];
            Arrays.fill(bytes, b);
            holder.pushByteString(new LeafSequence(bytes));
            expected.writeBytes(bytes);
        }

        ByteArrayOutputStream actual = new ByteArrayOutputStream();
        // A Stack iterates bottom to top, so flattening the pieces in that order must give the
        // bytes in push order, and each piece must be balanced.
        for (Object piece : (Stack) holder.delegate) {
            assertTrue(((ByteSequence) piece).isBalanced());
            flatten((ByteSequence) piece, actual);
        }
        assertEquals(expected.toString(), actual.toString());

        ByteSequence odd = new ByteSequence() {
            public int size() {
                return 1;
            }

            public boolean isBalanced() {
                return false;
            }
        };
        // A sequence that is neither rope nor leaf is refused, with its class name ending the
        // message.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> holder.pushByteString(odd));
        assertTrue(e.getMessage().endsWith(odd.getClass().getName()));
    }

    /**
     * In-order recursion, left before right; it handles only ropes and leaves.
     */
    static void flatten(ByteSequence piece, ByteArrayOutputStream out) {
        if (piece instanceof RopeSequence) {
            flatten(((RopeSequence) piece).left, out);
            flatten(((RopeSequence) piece).right, out);
        } else {
            out.writeBytes(((LeafSequence) piece).bytes);
        }
    }

    @Test
    public void menusForwardSubmenusAndCloseTheRootWhenDone() {
        MenuPresenterHost presenter = new MenuPresenterHost();
        presenter.menu = new MenuModel();
        ReusableHolder holder = new ReusableHolder(0, presenter);
        SubMenuModel deeper = new SubMenuModel(new SubMenuModel(presenter.menu, "File"), "Recent");
        // Recent sits under File under the root; with no callback set, forwarding returns false.
        assertFalse(holder.forwardRequest(deeper));

        List<String> calls = new ArrayList<>();
        presenter.callback = new MenuCallback() {
            public boolean forwardRequest(MenuModel menu) {
                calls.add("forward " + ((SubMenuModel) menu).item);
                return true;
            }

            public void onCompleted(MenuModel menu, boolean allMenusAreClosing) {
                calls.add("completed, root closed: " + presenter.menu.closed);
            }
        };
        // The callback gets the submenu as passed; forwarding the root returns false without
        // calling it.
        assertTrue(holder.forwardRequest(deeper));
        assertFalse(holder.forwardRequest(presenter.menu));
        // The recorded calls show the root still open after completing with false, and already
        // closed when the callback runs for the submenu with true.
        holder.onCompleted(presenter.menu, false);
        holder.onCompleted(deeper, true);
        assertEquals(List.of("forward Recent", "completed, root closed: false", "completed, root closed: true"), calls);
    }

    @Test
    public void onlyATagNamedBGetsAHandler() {
        ReusableHolder holder = new ReusableHolder(0);
        // Only the tag named "b" yields a handler, and its owner is this holder.
        assertSame(holder, ((NamedTagHandler) holder.resolveTypeHandler(new Tag("b"))).owner);
        assertNull(holder.resolveTypeHandler(new Tag("a")));
    }

    @Test
    public void descriptorsGiveReferencesByReceiversAndMutability() {
        CallableContainer container = new CallableContainer();
        ReusableHolder holder = new ReusableHolder(0, container);
        ConstructorDecl constructor = new ConstructorDecl();
        // Constructors, getters and setters each give a FunctionRef; the one for the constructor
        // keeps both the container and the descriptor.
        FunctionRef ref = (FunctionRef) holder.visitConstructor(constructor, Unit.INSTANCE);
        assertSame(container, ref.container);
        assertSame(constructor, ref.descriptor);
        assertTrue(holder.visitGetter(new GetterDecl(), Unit.INSTANCE) instanceof FunctionRef);
        assertTrue(holder.visitSetter(new SetterDecl(), Unit.INSTANCE) instanceof FunctionRef);

        // In the loop index i, bit 0 sets the first receiver and bit 1 the second, and i >= 4
        // makes the property mutable. The class counts the receivers, so i = 6 gives one receiver,
        // mutable: MutablePropertyRef1.
        Class<?>[] expected = {PropertyRef0.class, PropertyRef1.class, PropertyRef1.class, PropertyRef2.class,
                MutablePropertyRef0.class, MutablePropertyRef1.class, MutablePropertyRef1.class, MutablePropertyRef2.class};
        ReceiverParameterDecl receiver = new ReceiverParameterDecl();
        for (int i = 0; i < 8; i++) {
            PropertyDecl property = new PropertyDecl((i & 1) != 0 ? receiver : null, (i & 2) != 0 ? receiver : null, i >= 4);
            assertEquals(expected[i], holder.visitProperty(property, Unit.INSTANCE).getClass());
        }
    }
}
