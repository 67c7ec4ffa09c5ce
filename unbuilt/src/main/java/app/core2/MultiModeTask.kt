/*
 * A single class whose constructors choose a numeric mode and fill the untyped slots target,
 * holder and source, plus the active flag, with objects for that mode. Each method casts those
 * slots back to the types its mode stored, so calling a method on an instance built for another
 * mode fails the cast. The roles are: mode 0 tracks an index and a second int in snapshot state;
 * mode 7 builds an image viewer dialog; mode 8 streams message extensions; mode 3 builds a Glide
 * registry once; modes 4 and 9 edit buffer or sink entries with per-value written flags; mode 2
 * keeps tree nodes sorted. The meaning of active differs by mode, as noted on each method.
 */
package app.core2

import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Trace
import android.text.TextUtils
import android.util.Log
import androidx.appcompat.app.o_2
import app.buffer.Editor
import app.buffer.FlushableBuffer
import app.crashreport.CrashHandler
import app.errors.ErrorBundles
import app.errors.ErrorInfo
import app.io.EmptySink
import app.io.OutputSink
import app.buffer.Sink
import app.layout.SortedNodeSet
import app.layout.TreeNode
import app.modules.AppModule
import app.proto.CodedOutput
import app.proto.ExtendableMessage
import app.proto.ExtensionDescriptor
import app.proto.FieldSet
import app.proto.JavaType
import app.proto.LazyEntryIterator
import app.proto.MessageValue
import app.registry.RegistryFactory
import app.result.ResultSpec
import app.sink.ExceptionSafeSink
import app.sink.SinkEntry
import app.sink.SinkOwner
import app.snapshot.SnapshotStates
import app.state.MutableValue
import app.state.NodeOrderComparator
import app.supplier.ValueSupplier
import app.tasks3.TaskQueue
import app.viewer.ViewerBuilderData
import app.viewer.dialog.DialogDismissHandler
import app.viewer.dialog.DialogKeyHandler
import app.viewer.dialog.DialogShowHandler
import app.viewer.view.ImageViewerView
import com.google.common.collect.z_2
import com.ralvolio.naillibrary.R
import java.io.File
import java.io.FileNotFoundException

class MultiModeTask : ValueSupplier<Any>, com.bumptech.glide.manager.q_2 {
    /**
     * Mode 0: both values sit in snapshot mutable state, so writes made by setPosition are visible
     * to observers of that state.
     */
    constructor(i: Int, i1: Int) {
        this.mode = 0;
        this.target = SnapshotStates.mutableValueOf(ItemIndex(i))
        this.holder = SnapshotStates.mutableValueOf(i1)
    }
    /**
     * Mode 7: builds an ImageViewerView from builderData, starts with active true and picks the
     * dialog theme by shouldStatusBarHide.
     */
    constructor(context : Context, builderData : ViewerBuilderData) {
        this.mode = 7;
        this.source = builderData

        val view = ImageViewerView(context);
        this.holder = view;

        this.active = true
        view.isZoomingAllowed = builderData.isZoomingAllowed
        view.isSwipeToDismissAllowed = builderData.isSwipeToDismissAllowed
        view.containerPadding = builderData.containerPaddingPixels
        view.imagesMargin = 0
        view.overlayView = builderData.overlayView
        view.setBackgroundColor(builderData.backgroundColor)
        view.setImages(builderData.images, builderData.startPosition, builderData.imageLoader)
        view.onPageChange = { position -> (source as ViewerBuilderData).onImageChange(position) }
        // The lambda reads target only when it runs, so it finds the dialog assigned at the end of
        // this constructor.
        view.onDismiss = { (target as Dialog).dismiss() }

        val builder = o_2(context, if (builderData.shouldStatusBarHide) R.style.ImageViewerDialog_NoStatusBar else R.style.ImageViewerDialog_Default);

        val dialog: Dialog = builder.setView(this.holder as ImageViewerView)
            .e(DialogKeyHandler(this))
            .create()

        // Both listeners receive this instance.
        dialog.setOnShowListener(DialogShowHandler(this))
        dialog.setOnDismissListener(DialogDismissHandler(this))
        target = dialog;
    }
    /**
     * Delegates with i = 0; the two-argument constructor never reads i.
     */
    constructor(message : ExtendableMessage) : this(message , 0) {
    }
    /**
     * Mode 8: target iterates the extension fields, wrapped in LazyEntryIterator when any field is
     * lazy, and holder is primed with the first entry. With no extensions, holder stays null and
     * writeTo writes nothing. Because active is false, message-typed extensions take the ordinary
     * field layout.
     */
    constructor(message: ExtendableMessage, i: Int) {
        this.mode = 8;
        this.source = message
        val extensions = message.extensions
        val hasLazyField = extensions.hasLazyField
        val fields = extensions.fields
        val iterator: Iterator<*> =
            if (hasLazyField) LazyEntryIterator((fields.entrySet() as z_2<*>).iterator()) else (fields.entrySet() as z_2<*>).iterator()
        this.target = iterator
        if (iterator.hasNext()) {
            this.holder = (this.target as Iterator<*>).next()
        }
        this.active = false
    }
    /**
     * Mode 3: keeps the inputs that get() passes to RegistryFactory.
     */
    constructor(glide : com.bumptech.glide.b_2 , modules : List<Any?>, appModule : AppModule?) {
        this.mode = 3;
        this.target = glide
        this.holder = modules;
        this.source = appModule
    }
    /**
     * Delegates without using i.
     */
    constructor(buffer: FlushableBuffer, editor: Editor, i: Int) : this(buffer, editor) {
    }
    /**
     * Mode 4: holder has one written flag per buffer value, and is null when the editor is
     * read-only.
     */
    constructor(buffer : FlushableBuffer, editor : Editor ) {
        this.mode = 4;
        this.source = buffer
        this.target = editor
        this.holder = if (editor.readOnly) null else BooleanArray(buffer.valueCount)
    }

    // selects which of the behaviours below this instance serves
    var mode : Int = 0;
    /**
     * Per mode this means: closed for 4 and 9, registry already requested for 3, depth checking on
     * for 2, network connected after a(), and message-set layout for 8.
     */
    var active = false;
    var target : Any? = null;
    var holder : Any? = null
    var source : Any? = null;

    /**
     * Mode 5: source is a CrashHandler built from this instance and 1.
     */
    constructor(queue : TaskQueue , listener : com.bumptech.glide.manager.p_2) {
        this.mode = 5;
        this.source = CrashHandler(this, 1)
        this.holder = queue
        this.target = listener
    }

    /**
     * Mode 9: the SinkOwner and SinkEntry counterpart of mode 4, with the same written-flag rule.
     */
    constructor(owner: SinkOwner, entry: SinkEntry) {
        this.mode = 9
        this.source = owner
        this.target = entry
        this.holder = if (entry.readOnly) null else BooleanArray(owner.valueCount)
    }

    /**
     * Mode 2: the node-to-depth map is created on first use without synchronization, and active
     * false leaves depth checks off.
     */
    constructor() {
        this.mode = 2
        this.active = false
        this.target = lazy(LazyThreadSafetyMode.NONE) { mutableMapOf<TreeNode, Int>() }
        this.holder = NodeOrderComparator(1)
        this.source = SortedNodeSet(this.holder as Comparator<TreeNode>)
    }

    /**
     * Any other mode gets lists in target and holder and a plain object in source; mode 6 gets
     * only the target list, so source and holder stay null.
     */
    constructor(mode: Int) {
        this.mode = mode
        if (mode != 6) {
            this.source = Any()
            this.target = ArrayList<Any?>()
            this.holder = ArrayList<Any?>()
            this.active = true
            return
        }
        this.target = ArrayList<Any?>()
        this.active = true
    }

    /**
     * Sets active to whether a network is active before registering, so the flag is set even if
     * registration throws. A RuntimeException is logged at WARN when loggable and yields false.
     */
    override fun a() : Boolean {
        active = ((holder as ValueSupplier<*>).get() as ConnectivityManager).activeNetwork != null;

        try {
            ((holder as ValueSupplier<*>).get() as ConnectivityManager).registerDefaultNetworkCallback(source as ConnectivityManager.NetworkCallback)
            return true;
        }
        catch(exception: RuntimeException) {
            if (Log.isLoggable("ConnectivityMonitor", Log.WARN)) {
                Log.w("ConnectivityMonitor", "Failed to register callback", exception)
            }
            return false;
        }
    }
    /**
     * Unregisters the same manager and callback that a() registered.
     */
    override fun unregister() {
        ((holder as ValueSupplier<*>).get() as ConnectivityManager)
            .unregisterNetworkCallback(source as ConnectivityManager.NetworkCallback)
    }

    /**
     * Stores the error in source, puts only its code into a bundle, then appends to the target
     * list each non-empty string ErrorBundles returns for a param. Null or empty params add
     * nothing, and params must be an ArrayList for the cast.
     */
    fun handleResult(a: ResultSpec, c: ErrorInfo) {
        source = c
        val msg = Bundle()
        msg.putInt("params_error_code", c.code)
        val params = a.params
        if (params != null && !params.isEmpty()) {
            for (param in (params as ArrayList<String>)) {
                val m: String? = ErrorBundles.get(msg, param)
                if (!TextUtils.isEmpty(m)) {
                    (target as MutableList<String?>).add(m)
                }
            }
        }
    }

    /**
     * Mode 4 commits as failed. Otherwise, under the owner lock, it requires not yet closed,
     * completes as failed only while this is still the entry's writer, then marks closed; a second
     * call fails check.
     */
    fun release() {
        if (mode == 4) {
            FlushableBuffer.commit(source as FlushableBuffer, this, false)
        }
        else {
            val owner = source as SinkOwner
            synchronized(owner) {
                check(!active)
                if ((target as SinkEntry).writer == this) {
                    owner.complete(this, false)
                }
                active = true
            }
        }
    }

    /**
     * Requires an attached node. With depth checking on, the first add records its depth and any
     * later add must carry the same depth. The node then joins the sorted set.
     */
    fun addNode(node : TreeNode) {
        check(node.isAttached())
        if (this.active) {
            val oldDepth = nodeDepths()[node]
            if (oldDepth == null) {
                nodeDepths()[node] = node.depth
            } else {
                check(oldDepth == node.depth)
            }
        }
        (this.source as SortedNodeSet).add(node)
    }

    /**
     * Same path as release but commits or completes as successful; in mode 4 it also marks active.
     */
    fun finish() {
        if (this.mode == 4) {
            val buffer = this.source as FlushableBuffer
            FlushableBuffer.commit(buffer, this, true)
            this.active = true
        } else {
            val owner = this.source as SinkOwner
            synchronized(owner) {
                check(!active)
                if ((target as SinkEntry).writer == this) {
                    owner.complete(this, true)
                }
                active = true
            }
        }
    }

    /**
     * Acts only while this is the entry's writer: completes as failed at once when the owner is
     * closing, otherwise marks the entry dirty. openSource calls it under the owner lock.
     */
    fun abort() {
        val entry = target as SinkEntry
        if (entry.writer == this) {
            val st = this.source as SinkOwner
            if (st.closing) {
                st.complete(this, false)
            } else {
                entry.dirty = true
            }
        }
    }

        /**
         * Under the buffer lock, throws unless the editor is owned by this. It flags value 0 as
         * written when the editor is not read-only, creates the directory and returns the first
         * file.
         */
        fun getCacheFile(): File {
            val d = this.source as FlushableBuffer
            synchronized(d) {
                val editor = this.target as Editor
                if (editor.owner != this) {
                    throw IllegalStateException()
                }
                if (!editor.readOnly) {
                    (this.holder as BooleanArray)[0] = true
                }
                val uri = editor.files[0]
                d.directory.mkdirs()
                return uri
            }
        }

        /**
         * A one-shot guard: a second call, including a re-entrant one during createRegistry,
         * throws. active stays true even if creation throws, so there is no retry.
         */
        override fun get(): Any {
            if (!(!this.active)) {
                throw IllegalStateException("Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, Make sure you're using the provided Registry rather calling glide.getRegistry()!")
            }
            this.active = true

            Trace.beginSection("Glide registry")
            try {
                return RegistryFactory.createRegistry(this.target as com.bumptech.glide.b_2, this.holder as List<*>, this.source as AppModule?)
            } finally {
                Trace.endSection()
            }
        }

        /**
         * The map is created on the first call.
         */
        fun nodeDepths(): MutableMap<TreeNode, Int> {
            return (this.target as Lazy<MutableMap<TreeNode, Int>>).value
        }

        /**
         * Reads active under the same source lock that release and finish take; in mode 6 source
         * is null and the !! throws.
         */
        fun isClosed(): Boolean {
            synchronized(this.source!!) {
                return active
            }
        }

        /**
         * Requires not closed. Returns EmptySink when this is no longer the entry's writer or the
         * file is missing, otherwise flags value i as written. An i outside the flag array throws.
         * The returned sink calls abort under the owner lock when a write fails.
         */
        fun openSource(i: Int): Sink {
            val st = this.source as SinkOwner
            synchronized(st) {
                check(!active)
                val state = target as SinkEntry

                if (state.writer != this) {
                    return EmptySink()
                }

                if (!state.readOnly) {
                    (this.holder as BooleanArray?)!![i] = true
                }

                val file = state.files[i]
                val source: OutputSink
                source = try {
                    st.fileSystem.source(file)
                } catch (e: FileNotFoundException) {
                    return EmptySink()
                }

                return ExceptionSafeSink(source) { synchronized(st) { abort() } }
            }
        }

        /**
         * The depth entry is removed in every case; with depth checking on, a node found in the
         * set must have had a matching recorded depth, and one not found must have had none. The
         * result is whether the set held the node.
         */
        fun removeNode(node: TreeNode): Boolean {
            check(node.isAttached())
            val result = (this.source as SortedNodeSet).remove(node)
            if (this.active) {
                val oldDepth = nodeDepths().remove(node)
                if (result) {
                    check(oldDepth != null && oldDepth == node.depth)
                } else {
                    check(oldDepth == null)
                }
            }
            return result
        }

        /**
         * Each state is written only when its value changes, so equal values notify nobody. For
         * example, setPosition(3, 10) with index 3 and second value 5 writes only holder.
         */
        fun setPosition(i: Int, i1: Int) {
            require(i >= 0) { "Index should be non-negative ($i)" }
            val state = this.target as MutableValue
            val st = state.value as ItemIndex
            if (i != st.index)
                state.value = ItemIndex(i)
            val s1 = this.holder as MutableValue
            if (i1 != (s1.value as Number).toInt()) s1.value = i1
            return
        }

        // writes the pending extensions whose field number is below i
        fun writeTo(i: Int, output: CodedOutput) {
        // Consumes entries in iterator order while their number is below i, leaving the first
        // larger-or-equal entry in holder for a later call. For example, with numbers 2, 5 and 9,
        // writeTo(6) writes 2 and 5 and leaves 9 pending.
        while (true) {
            val f = holder
            if (f != null) {
                if (((f as Map.Entry<*, *>).key as ExtensionDescriptor).number < i) {
                    val descriptor = (holder as Map.Entry<*, *>).key as ExtensionDescriptor
                    // Message-set item: group start on field 1, the extension number as a varint
                    // in field 2, the message in field 3, then group end on field 1.
                    if (this.active && descriptor.type.javaType === JavaType.MESSAGE &&
                        !descriptor.isRepeated
                    ) {
                        val message = (holder as Map.Entry<*, *>).value as MessageValue
                        output.writeTag(1, 3)
                        output.writeTag(2, 0)
                        output.writeUInt32NoTag(descriptor.number)
                        output.writeMessage(3, message)
                        output.writeTag(1, 4)
                    } else {
                        val obj = (holder as Map.Entry<*, *>).value
                        val type = descriptor.type
                        val number = descriptor.number
                        if (descriptor.isRepeated) {
                            val list = obj as List<*>
                            // Packed form: one length-delimited tag, then the summed element
                            // sizes, then untagged elements; three one-byte varints give length 3.
                            if (descriptor.isPacked) {
                                output.writeTag(number, 2)
                                var size = 0
                                for (element in list) {
                                    size += FieldSet.computeElementSizeNoTag(type, element)
                                }
                                output.writeUInt32NoTag(size)
                                for (element in list) {
                                    FieldSet.writeElementNoTag(output, type, element)
                                }
                            } else {
                                // Unpacked form: each element carries its own tag.
                                for (element in list) {
                                    FieldSet.writeElement(output, type, number, element)
                                }
                            }
                        } else {
                            FieldSet.writeElement(output, type, number, obj)
                        }
                    }
                    if ((target as Iterator<*>).hasNext()) {
                        holder = (target as Iterator<*>).next()
                        continue
                    }
                    // With the iterator exhausted, holder becomes null and later calls return at
                    // once.
                    holder = null
                }
            }
            return
        }
    }

    /**
     * Mode 2 prints the sorted node set; every other mode uses the default string.
     */
    override fun toString(): String {
        return when ( this.mode ) {
            2 -> {
                (this.source as SortedNodeSet).toString()
            }
            else -> super.toString()
        }
    }
}
