/*
 * Bundles many unrelated callback roles into one class: each constructor fixes a kind and a
 * delegate, and most callbacks cast the delegate to the type they need and forward to it, so
 * calling a method on a holder built for another role fails. A static free list guarded by lock
 * and linked through delegate lets obtain and recycle reuse up to five instances. Kind 16 holds a
 * SharedPreferences file in which each set-valued key lists formatted dates, next to the
 * "fire-count", "last-used-date" and "fire-global" entries; the date methods all lock this, and
 * monitors are reentrant, so they call one another freely.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;

import androidx.camera.camera2.compat.quirk.CloseCameraDeviceOnCameraGraphCloseQuirk;

import com.facebook.react.runtime.ReactInstance;
import com.facebook.react.uimanager.ComponentNameResolver;

import expo.modules.camera.ExpoCameraView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

// 根据 kind 决定 delegate 的类型与各回调的行为
public class ReusableHolder implements MenuCallback, ResultContract, FailureListener, AsyncCallback, ValueConsumer, DescriptorVisitor, BundleReceiver, PictureSavedListener, ValueObserver, ValueListener, ComponentNameResolver, TagListener {

    // 空闲实例链表（通过 delegate 串联），最多缓存 5 个
    public static final Object lock = new Object();
    /**
     * Head of the free list; each pooled entry's delegate points to the next entry, and null ends
     * the list. Read and written only under lock.
     */
    public static ReusableHolder pool;
    /**
     * Number of pooled entries; recycle keeps it at five or below.
     */
    public static int poolSize;

    /**
     * Final, so a pooled instance keeps the kind it was built with; onBufferReady and
     * shutdownCamera branch on it.
     */
    public final int kind;
    public Object delegate;

    /**
     * Kinds other than 28, 6, 15, 29 and 7 leave delegate at its default null.
     */
    public ReusableHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 28:
                // pushByteString treats this Stack as its stack of balanced pieces.
                delegate = new Stack();
                break;

            case 6:
                delegate = CameraDeviceQuirks.get()
                        .get(CloseCameraDeviceOnCameraGraphCloseQuirk.class);
                break;

            case 15:
                delegate = null;
                break;

            case 29:
                delegate = new LinkedHashMap();
                break;

            case 7:
                delegate = new TimedCache(Ticker.SYSTEM);
                break;
        }
    }

    public ReusableHolder(EditText editText) {
        kind = 11;
        delegate = new EditTextWatcher(editText, 11);
    }

    public ReusableHolder(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Kind 14; a capacity of zero or less fails the argument check before anything is built.
     */
    public ReusableHolder(ChannelFactory factory, PoolConfig config) {
        kind = 14;
        ArgChecks.checkArgument(config.capacity > 0);
        Registry registry = Registry.create();
        // Throws NullPointerException for a null factory before the session is created.
        factory.getClass();
        this.delegate = new PooledSession(factory, config, registry);
        new CallbackTask(15, this);
    }

    /**
     * Kind 16. All the heartbeat methods below read and write this preferences file, which is
     * named with the given suffix and opened in private mode.
     */
    public ReusableHolder(Context context, String suffix) {
        kind = 16;
        delegate = context.getSharedPreferences("FirebaseHeartBeat".concat(suffix), Context.MODE_PRIVATE);
    }

    /**
     * Pops the pool head under lock and clears its delegate so the caller does not see the next
     * link; an empty pool yields a fresh kind 0 holder. A reused entry keeps its original kind,
     * not 0.
     */
    public static ReusableHolder obtain() {
        synchronized (lock) {
            if (pool != null) {
                ReusableHolder entry = pool;
                pool = (ReusableHolder) entry.delegate;
                entry.delegate = null;
                poolSize--;
                return entry;
            }
        }
        return new ReusableHolder(0);
    }

    @Override
    public TagListener bindHandler(TagScope scope, Tag tag) {
        return null;
    }

    @Override
    public boolean forwardRequest(MenuModel menu) {
        // Forwards only for a menu other than the presenter's own; that menu must be a
        // SubMenuModel or the cast throws. Returns false for the own menu or when no callback is
        // set.
        MenuPresenterHost presenter = (MenuPresenterHost) this.delegate;
        if (menu != presenter.menu) {
            ((SubMenuModel) menu).item.getClass();
            MenuCallback callback = presenter.callback;
            if (callback != null) {
                return callback.forwardRequest(menu);
            }
        }
        return false;
    }

    @Override
    public Object visitClass(ClassDecl descriptor, Object obj) {
        return null;
    }

    @Override
    public Object visitPackageFragment(PackageFragmentDecl fragment, Object obj) {
        return null;
    }

    @Override
    public Object visitTypeAlias(TypeAliasDecl descriptor, Object obj) {
        return null;
    }

    /**
     * Constructors are handled exactly like functions.
     */
    @Override
    public Object visitConstructor(ConstructorDecl descriptor, Object obj) {
        return visitFunction(descriptor, obj);
    }

    @Override
    public void onDispatch(Tag tag, TagData data) {
    }

    @Override
    public void onLink(Tag tag, TagScope scope, Tag other) {
    }

    @Override
    public void onReset() {

    }

    @Override
    public void onVisit(Tag tag, Object obj) {

    }

    @Override
    public void onRecord(Object obj) {
        ((ValueSink) this.delegate).getClass();
    }

    @Override
    public void onAccept(Object obj) {
        SettableResult settable = (SettableResult) obj;
        ((ValueSink) this.delegate).getClass();
    }

    @Override
    public void onSuccess(Object obj) {
        SettableResult settable = (SettableResult) obj;
        ((ValueSink) this.delegate).getClass();
    }

    @Override
    public void onFailure(Exception exc) {
        ((ResumeHandle) this.delegate).resumeWith(null);
    }

    /**
     * Pushes this holder onto the free list only while fewer than five are pooled; at five it is
     * simply dropped. Pooling overwrites delegate with the old head, so the caller must be
     * finished with the previous delegate. Example: poolSize 4 becomes 5 and this becomes the
     * head; a further call at 5 changes nothing.
     */
    public void recycle() {
        synchronized (lock) {
            int i = poolSize;
            if (i < 5) {
                poolSize = i + 1;
                delegate = pool;
                pool = this;
            }
        }
    }

    @Override
    public void onCompleted(MenuModel menu, boolean allMenusAreClosing) {
        if (menu instanceof SubMenuModel) {
            ((SubMenuModel) menu).parentMenu.getRootMenu().close(false);
        }

        MenuCallback callback = ((MenuPresenterHost) this.delegate).callback;
        if (callback != null) {
            callback.onCompleted(menu, allMenusAreClosing);
        }
    }

    @Override
    public Intent createIntent(HostActivity host, Serializable serializable) {
        // Wraps the prepared IntentSender, with a null fill-in intent and zero flags, in the
        // AndroidX intent-sender request action and extra. When the sender is null, Errors.fail is
        // called, and null is returned if that call returns.
        IntentSender sender = ((ScannerLauncher) this.delegate).session.intentSender;
        if (sender != null) {
            SenderRequest senderRequest = new SenderRequest(sender, null, 0, 0);
            return new Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", senderRequest);
        }
        Errors.fail("Document scanner IntentSender was not prepared before launch");
        return null;
    }

    @Override
    public Object parseResult(Serializable serializable, int resultCode, Intent intent) {
        // Any code other than RESULT_OK yields ScanOutcome(true, null). A null intent on success
        // yields a null result.
        if (resultCode != Activity.RESULT_OK) {
            return new ScanOutcome(true, null);
        }
        // On RESULT_OK the first argument is false and the result comes from the
        // "extra_scanning_result" parcelable.
        return new ScanOutcome(false, intent != null ? (ScanningResult) intent.getParcelableExtra("extra_scanning_result") : null);
    }

    @Override
    public void onBufferReady(Object obj) {

        // Only kind 12 does work; any other kind just casts the argument to Void.
        switch (this.kind) {
            case 12:
                InputBuffer inputBuffer = (InputBuffer) obj;
                Encoder encoder = (Encoder) this.delegate;

                // The timestamp is set before the closed check, so even a closed buffer gets it.
                inputBuffer.setTimestamp(encoder.clock.now());

                if (!inputBuffer.closed.get()) {
                    inputBuffer.acquired = true;
                    inputBuffer.start();

                    // When the buffer's termination future completes, BufferCallback(11, this)
                    // runs on the encoder's executor.
                    FutureUtil.addCallback(FutureUtil.nonCancellationPropagating(inputBuffer.terminationFuture),
                            new BufferCallback(11, this), encoder.executor);

                } else {
                    Errors.fail("The buffer is submitted or canceled.");
                }
                break;

            default:
                Void ignored = (Void) obj;

                break;
        }
    }

    @Override
    public void onResolved(Bundle bundle) {
        ((BundlePromise) this.delegate).resolve(bundle);
    }

    @Override
    public String[] getComponentNames() {

        Set<String> names = ((ReactInstance) delegate).d.p();

        // An empty set still yields an empty array either way; the check only adds the warning.
        if (names.isEmpty()) {
            ReactLog.warn("ReactInstance", "No ViewManager names found");
            return new String[0];
        }

        return names.toArray(new String[0]);
    }

    @Override
    public void shutdownCamera(Throwable th) {

        // Kind 12 reports the failure to the encoder with code 0; every other kind shuts the
        // camera host down.
        switch (kind) {
            case 12:

                ((Encoder) delegate).reportError(0, "Unable to acquire InputBuffer.", th);
                break;

            default:

                CameraHost camera = (CameraHost) delegate;
                ShutdownAction shutdownRunnable = new ShutdownAction(5, camera);

                // On the main thread the shutdown action runs directly; elsewhere it is posted to
                // the main looper wrapped with a one-count latch, and this thread blocks until the
                // latch opens.
                if (MainThread.isCurrent()) {
                    shutdownRunnable.run();
                } else {
                    CountDownLatch latch = new CountDownLatch(1);
                    Handler mainHandler = new Handler(Looper.getMainLooper());

                    boolean post = mainHandler.post(new LatchedRunnable(shutdownRunnable, 16, latch));

                    // Handler.post returns false when the message cannot be queued, for example
                    // when the looper is exiting.
                    Checks.checkState("Unable to post to main thread", post);

                    try {
                        // Waits at most 30000 ms; a timeout throws IllegalStateException, and an
                        // interrupt is rethrown wrapped in WrappedException.
                        boolean await = latch.await(30000, TimeUnit.MILLISECONDS);

                        if (!await) {
                            throw new IllegalStateException("Timeout to wait main thread execution");
                        }
                    } catch (InterruptedException e) {
                        throw new WrappedException(e);
                    }
                }
                CameraCore cam = camera.core;
                // Stays this immediate future when there is no core.
                PendingFuture internalRelease = ImmediateFutures.NULL;

                if (cam != null) {
                    CoreConfig config = cam.config;
                    ExecutorUtil.execute(config.executor, new CoreShutdownAction(1, camera));
                    // camera.core is read again after the action is handed to the executor.
                    cam = camera.core;
                    synchronized (cam.lock) {
                        // Drops pending handler messages tagged "retry_token" before the state is
                        // examined.
                        cam.handler.removeCallbacksAndMessages("retry_token");
                        // Ordinal 0 just moves to state 5 and keeps the immediate future; 1 throws
                        // because initialization is in progress; 2 or 3 move to state 5, cancel
                        // the init future and create a new shutdown future; any higher ordinal
                        // reuses the existing shutdownFuture.
                        int ordinal = StateOrdinals.ordinal(cam.state);
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal == 2 || ordinal == 3) {
                                    cam.state = 5;
                                    CameraCore.cancel(cam.initFuture);
                                    cam.shutdownFuture = FutureAdapter.create(new CallbackTask(6, cam));
                                }
                            } else {
                                throw new IllegalStateException("CameraX could not be shutdown when it is initializing.");
                            }
                            internalRelease = cam.shutdownFuture;
                        } else {
                            cam.state = 5;
                        }
                    }
                }

                // Throws NullPointerException if the chosen release future is null, before any
                // host state is reset.
                internalRelease.getClass();

                // Clears the host's init future and both collections, and records the release
                // future, as one step under the host lock.
                synchronized (camera.lock) {
                    camera.initFuture = null;
                    camera.shutdownFuture = internalRelease;
                    camera.cameraMap.clear();
                    camera.ownerSet.clear();
                }

                camera.setState(null, null);

                break;
        }
    }

    @Override
    public TagHandler resolveTypeHandler(Tag tag) {
        // Only a tag named "b" gets a handler; any other name yields null.
        if ("b".equals(tag.name())) {
            return new NamedTagHandler(this, 2);
        }
        return null;
    }

    public void flushPending() {
        StateTracker tracker = (StateTracker) this.delegate;
        synchronized (tracker.pendingValue) {
            // getAndSet(null) takes the pending value once, so a second call sees null and does
            // nothing; refresh runs only when that value differs from the current one.
            Integer num = tracker.pendingValue.getAndSet(null);

            if (num != null) {
                if (num.intValue() != tracker.currentValue()) {
                    tracker.refresh();
                }
            }
        }
    }

    @Override
    public Object visitProperty(PropertyDecl descriptor, Object obj) {

        Unit unit = (Unit) obj;
        CallableContainer container = (CallableContainer) this.delegate;

        // Both getClass calls throw NullPointerException on a null descriptor or argument before
        // any reference is built.
        descriptor.getClass();
        unit.getClass();

        // Counts receivers as 0, 1 or 2; together with isVar this picks one of six reference
        // classes. Example: a var with only a dispatch receiver gives MutablePropertyRef1, a val
        // with both receivers gives PropertyRef2.
        int receiverCount = 0;
        if (descriptor.dispatchReceiver != null) {
            receiverCount = 1;
        }
        if (descriptor.extensionReceiver != null) {
            receiverCount += 1;
        }

        if (descriptor.isVar) {
            if (receiverCount == 0) {
                return new MutablePropertyRef0(container, descriptor);
            }
            if (receiverCount == 1) {
                return new MutablePropertyRef1(container, descriptor);
            }
            if (receiverCount == 2) {
                return new MutablePropertyRef2(container, descriptor);
            }
        } else {
            if (receiverCount == 0) {
                return new PropertyRef0(container, descriptor);
            }
            if (receiverCount == 1) {
                return new PropertyRef1(container, descriptor);
            }
            if (receiverCount == 2) {
                return new PropertyRef2(container, descriptor);
            }
        }

        ReflectErrors.unsupported(descriptor, "Unsupported property: ");
        return null;
    }

    @Override
    public Object visitGetter(GetterDecl descriptor, Object obj) {
        return visitFunction(descriptor, obj);
    }

    @Override
    public Object visitSetter(SetterDecl descriptor, Object obj) {
        return visitFunction(descriptor, obj);
    }

    /**
     * Shared by constructors, getters and setters; the argument must be a non-null Unit, and the
     * delegate becomes the FunctionRef's container.
     */
    @Override
    public Object visitFunction(FunctionDecl descriptor, Object obj) {
        ((Unit) obj).getClass();

        return new FunctionRef((CallableContainer) this.delegate, descriptor);
    }

    @Override
    public Object visitTypeParameter(TypeParameterDecl descriptor, Object o) {
        return null;
    }

    @Override
    public Object visitPackageView(PackageViewDecl descriptor, Object o) {
        return null;
    }

    @Override
    public Object visitModule(ModuleDecl descriptor, Object o) {
        return null;
    }

    @Override
    public Object visitReceiverParameter(ReceiverParameterDecl descriptor, Object o) {
        return null;
    }

    @Override
    public Object visitValueParameter(ValueParameterDecl descriptor, Object o) {
        return null;
    }

    @Override
    public void onPictureSaved(Bundle bundle) {
        ((ExpoCameraView) this.delegate).onPictureSaved(bundle);
    }

    /**
     * Fire event 并存储到 SharedPreferences
     *
     * @param key 标识符
     */
    public synchronized void recordFire(long fireday, String key) {

        // Example: suppose "last-used-date" already equals this formatted date. If that date is
        // stored under no key, nothing happens; if it is stored under this key, nothing happens;
        // if it is stored under another key, it is moved here.
        String time = formatDate(fireday);

        String lastUsedDate = ((SharedPreferences) this.delegate).getString("last-used-date", "");

        if (lastUsedDate.equals(time)) {
            String savedKey = findKeyForValue(time);

            if (savedKey == null) {
                return;
            } else if (savedKey.equals(key)) {
                return;
            }
            addDateToKey(key, time);
            return;
        }
        long fireCount = ((SharedPreferences) this.delegate).getLong("fire-count", 0);

        // Example: count 29 plus 1 is 30, so the oldest date is evicted (count 28) and the write
        // below stores 29 again; this path never stores 30.
        if (fireCount + 1 == 30) {
            evictOldestDate();

            fireCount = ((SharedPreferences) this.delegate).getLong("fire-count", 0);
        }

        // The set from getStringSet is copied because the instance SharedPreferences returns must
        // not be modified in place.
        HashSet lastFired = new HashSet(((SharedPreferences) this.delegate).getStringSet(key, new HashSet()));

        lastFired.add(time);

        ((SharedPreferences) this.delegate)
                .edit()

                .putStringSet(key, lastFired)
                .putLong("fire-count", fireCount + 1L)
                .putString("last-used-date", time)
                .commit();
    }

    /**
     * removeDate runs first, so the date leaves whichever key held it before it is added here;
     * "fire-count" and "last-used-date" are not changed.
     */
    public synchronized void addDateToKey(String key, String date) {

        removeDate(date);
        HashSet lastFired = new HashSet(((SharedPreferences) this.delegate).getStringSet(key, new HashSet()));

        lastFired.add(date);

        ((SharedPreferences) this.delegate).edit().putStringSet(key, lastFired).commit();
    }

    public void removeDate(String date) {
        synchronized (this) {
            // Only the first key the scan meets that holds the date is edited; a key whose set
            // becomes empty is removed entirely.
            String savedKey = findKeyForValue(date);

            if (savedKey == null) {
                return;
            }
            HashSet lastFiredArray = new HashSet(((SharedPreferences) this.delegate).getStringSet(savedKey, new HashSet()));
            lastFiredArray.remove(date);

            if (lastFiredArray.isEmpty()) {

                ((SharedPreferences) this.delegate).edit().remove(savedKey).commit();
            } else {
                ((SharedPreferences) this.delegate).edit().putStringSet(savedKey, lastFiredArray).commit();
            }
        }
    }

    public synchronized void evictOldestDate() {

        long count = ((SharedPreferences) this.delegate).getLong("fire-count", 0L);
        String oldestEventName = "";

        String oldestDate = null;

        // Finds the smallest date string across all set-valued keys; for "yyyy-MM-dd" strings,
        // text order matches calendar order. With the strict comparison, an equal date found later
        // does not replace the first.
        for (Map.Entry<String, ?> entry : ((SharedPreferences) this.delegate).getAll().entrySet()) {
            if (entry.getValue() instanceof Set) {

                for (String date : (Set<String>) entry.getValue()) {
                    if (oldestDate == null || oldestDate.compareTo(date) > 0) {
                        oldestEventName = entry.getKey();
                        oldestDate = date;
                    }
                }
            }
        }
        HashSet lastFiredArray = new HashSet(((SharedPreferences) this.delegate).getStringSet(oldestEventName, new HashSet()));

        lastFiredArray.remove(oldestDate);

        ((SharedPreferences) this.delegate).edit().putStringSet(oldestEventName, lastFiredArray).putLong("fire-count", count - 1L).commit();
    }

    public int getQueueSize() {
        return ((QueueOwner) this.delegate).queue.count();
    }

    public int getQueueCapacity() {
        return ((QueueOwner) this.delegate).queue.capacity();
    }

    /**
     * Returns true and stores the time when "fire-global" is absent or holds a different formatted
     * day; returns false and writes nothing when both times format to the same day, e.g. morning
     * and evening of one date.
     */
    public boolean updateGlobalTimestamp(long currentTime) {
        synchronized (this) {
            boolean hasName = ((SharedPreferences) this.delegate).contains("fire-global");

            if (hasName) {
                long storedValue = ((SharedPreferences) this.delegate).getLong("fire-global", -1L);

                boolean changed;
                synchronized (this) {
                    String lastDate = formatDate(storedValue);
                    String newDate = formatDate(currentTime);

                    changed = !lastDate.equals(newDate);
                }
                if (changed) {

                    ((SharedPreferences) this.delegate).edit().putLong("fire-global", currentTime).commit();

                    return true;
                }
            } else {
                ((SharedPreferences) this.delegate).edit().putLong("fire-global", currentTime).commit();
                return true;
            }

            return false;
        }
    }

    public void pushByteString(ByteSequence byteString) {
        if (byteString.isBalanced()) {
            int size = byteString.size();
            int[] minLengthByDepth = RopeSequence.MIN_LENGTH_BY_DEPTH;
            // If size sits between table entries k and k+1, binarySearch returns -(k+2), and
            // -(-(k+2)+1)-1 gives k, the deepest level whose minimum length does not exceed size.
            int minDepth = Arrays.binarySearch(minLengthByDepth, size);
            if (minDepth < 0) {
                // 未找到时取插入点的前一个深度
                minDepth = -(minDepth + 1) - 1;
            }

            int nextMinLength = minLengthByDepth[minDepth + 1];

            Stack<ByteSequence> stack = (Stack<ByteSequence>) this.delegate;
            // A balanced piece is pushed as is unless the stack top is shorter than the minimum
            // length for the level above.
            if (!stack.isEmpty() && stack.peek().size() < nextMinLength) {
                // 先合并栈顶长度小于该深度下限的树
                int minLength = minLengthByDepth[minDepth];

                ByteSequence accumulatedString = stack.pop();
                // Earlier-pushed pieces go on the left, so the byte order of the sequence is kept.
                while (!stack.isEmpty() && stack.peek().size() < minLength) {
                    ByteSequence stringToLeft = stack.pop();
                    accumulatedString = new RopeSequence(stringToLeft, accumulatedString);
                }

                // byteString 与 accumulatedString 进行拼接
                RopeSequence stringToPush = new RopeSequence(accumulatedString, byteString);
                // After each fold the depth is recomputed from the new total length, and folding
                // stops at the first top piece that is long enough or when the stack is empty.
                while (!stack.isEmpty()) {
                    int depth = Arrays.binarySearch(minLengthByDepth, stringToPush.totalLength);
                    if (depth < 0) {
                        depth = -(depth + 1) - 1;
                    }
                    int nextDepth = depth + 1;

                    if (stack.peek().size() < minLengthByDepth[nextDepth]) {

                        ByteSequence byteString2 = stack.pop();

                        stringToPush = new RopeSequence(byteString2, stringToPush);
                    } else {
                        break;
                    }
                }

                stack.push(stringToPush);
            } else {
                stack.push(byteString);
            }

        } else if (byteString instanceof RopeSequence) {
            RopeSequence rope = (RopeSequence) byteString;
            // Left before right keeps the pieces in order; each half is then rebalanced on its
            // own.
            pushByteString(rope.left);
            pushByteString(rope.right);

        } else {
            String string = String.valueOf(byteString.getClass());
            String message = "Has a new type of ByteString been created? Found " + string;
            ErrorSupport.raise(message);
        }
    }

    public synchronized String formatDate(long timestamp) {

        // From API 26 the date is the UTC calendar day in ISO form, e.g. timestamp 0 gives
        // "1970-01-01"; older versions use the same pattern with the default time zone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Instant instant = new Date(timestamp).toInstant();
            ZoneOffset utc = ZoneOffset.UTC;
            LocalDateTime localDateTime = instant.atOffset(utc).toLocalDateTime();
            DateTimeFormatter formatter = DateTimeFormatter.ISO_LOCAL_DATE;
            return localDateTime.format(formatter);
        }

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.UK);
        return dateFormat.format(new Date(timestamp));
    }

    public ArrayList collectPendingDates() {
        ArrayList pending;
        synchronized (this) {

            pending = new ArrayList();

            // Today's date is left out, so a key whose only date is today produces no entry;
            // stored dates are not removed here.
            for (Map.Entry<String, ?> entry : ((SharedPreferences) this.delegate).getAll().entrySet()) {
                if (entry.getValue() instanceof Set) {

                    Set dates = new HashSet((Set) entry.getValue());

                    dates.remove(formatDate(System.currentTimeMillis()));

                    if (!dates.isEmpty()) {
                        String name = entry.getKey();
                        ArrayList timestamps = new ArrayList(dates);
                        pending.add(new HeartBeatEntry(name, timestamps));
                    }
                }
            }

            // Collecting always records the current time as "fire-global".
            long currentTime = System.currentTimeMillis();
            synchronized (this) {
                ((SharedPreferences) this.delegate)
                        .edit()
                        .putLong("fire-global", currentTime)
                        .commit();
            }
        }
        return pending;
    }

    public void pruneStaleDates() {
        synchronized (this) {

            SharedPreferences.Editor editor = ((SharedPreferences) this.delegate).edit();

            int dateCount = 0;

            for (Map.Entry<String, ?> entry : ((SharedPreferences) this.delegate).getAll().entrySet()) {
                if (entry.getValue() instanceof Set) {

                    Set<String> value = (Set) entry.getValue();

                    String today = formatDate(System.currentTimeMillis());
                    String key = entry.getKey();
                    // Each key holding today's date keeps only that date, and every other
                    // set-valued key is deleted. Example: three keys, one holding today, leave
                    // that key with just today and a "fire-count" of 1.
                    if (value.contains(today)) {

                        HashSet retained = new HashSet();
                        retained.add(today);
                        dateCount++;
                        editor.putStringSet(key, retained);
                        continue;
                    }
                    editor.remove(key);
                }
            }
            // The count becomes the number of surviving keys; non-set entries such as
            // "last-used-date" and "fire-global" are left as they are, and all edits go out in one
            // commit.
            if (dateCount == 0) {
                editor.remove("fire-count");
            } else {
                editor.putLong("fire-count", dateCount);
            }
            editor.commit();
        }
    }

    public String findKeyForValue(String value) {
        synchronized (this) {

            for (Map.Entry<String, ?> entry : ((SharedPreferences) this.delegate).getAll().entrySet()) {
                if (entry.getValue() instanceof Set) {

                    Set<String> dates = (Set) entry.getValue();

                    // Returns the first key met whose set contains the value, or null when none
                    // does.
                    for (String date : dates) {
                        if (value.equals(date)) {

                            return entry.getKey();
                        }
                    }
                }
            }

            return null;
        }
    }
}
