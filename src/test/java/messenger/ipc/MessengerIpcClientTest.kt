/*
 * Robolectric checks for the messenger IPC client and its request types. They cover string lookup
 * by resource name, choosing a wrapper by a binder's interface, resending a reply that asks for a
 * messenger, rebuilding nested request trees, and completing requests from reply bundles. The
 * reflective config helper fills each non-child field with a fresh object, so identity checks can
 * tell kept fields from rebuilt ones.
 */
package messenger.ipc

import android.os.Binder
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Messenger
import android.os.RemoteException
import com.google.android.gms.cloudmessaging.Rpc
import com.google.android.gms.cloudmessaging.zzd
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import errors.ResponseError
import model.BatchConfig
import model.BundleConfig
import model.ChunkConfig
import model.GroupConfig
import model.PingConfig
import model.Request
import model.RequestField
import model.RequestTarget
import model.StreamConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import service.ServiceContext
import java.io.IOException
import java.lang.reflect.Modifier
import java.util.Optional

@RunWith(RobolectricTestRunner::class)
class MessengerIpcClientTest {
    private val app = RuntimeEnvironment.getApplication()

    // Builds a config through its constructor: the children for its requests, entries or items,
    // the name for its strings, and a distinct value for every other field.
    private fun <T> config(type: Class<T>, name: String?, children: List<Any?>): T {
        // single() fails the check if a config ever gains a second public constructor.
        val constructor = type.constructors.single()
        val args = constructor.genericParameterTypes.map {
            when {
                // Nested class names show a dollar sign in typeName, so the pattern escapes it.
                // This branch must come before the general List case, which would otherwise
                // swallow the child lists.
                it.typeName.matches(Regex(".*List<model\\.(Request|BatchConfig\\\$Entry|GroupConfig\\\$Item)>")) -> children
                it == String::class.java -> name
                it.typeName.startsWith("java.util.List") -> listOf(Any())
                it.typeName.startsWith("java.util.Optional") -> Optional.of(Any())
                else -> (it as Class<*>).getDeclaredConstructor().newInstance()
            }
        }
        // cast keeps the return typed as T without an unchecked conversion.
        return type.cast(constructor.newInstance(*args.toTypedArray()))
    }

    /**
     * A childless BundleRequest with a null name, used as the innermost node of every tree.
     */
    private fun leaf() = Request.BundleRequest(config(BundleConfig::class.java, null, emptyList()))

    @Test
    fun resourceStringByName() {
        val client = MessengerIpcClient(app)
        // An existing name resolves to its string value; an unknown name gives null instead of
        // throwing.
        assertEquals("Hazrati Umar", client.getResourceString("app_name"))
        assertNull(client.getResourceString("no_such_string"))
    }

    @Test
    fun binderIsWrappedByItsInterface() {
        // A binder taken from a Messenger becomes the target, and extra stays null.
        val plain = MessengerIpcClient(Messenger(Handler(Looper.getMainLooper())).binder)
        assertTrue(plain.target is Messenger)
        assertNull(plain.extra)
        // A binder carrying the IMessengerCompat descriptor is held in extra as a zzd instead. Any
        // other descriptor makes the constructor throw RemoteException.
        val compat = MessengerIpcClient(Binder().apply { attachInterface(null, "com.google.android.gms.iid.IMessengerCompat") })
        assertNull(compat.target)
        assertTrue(compat.extra is zzd)
        assertThrows(RemoteException::class.java) { MessengerIpcClient(Binder().apply { attachInterface(null, "other") }) }
    }

    @Test
    fun replyAskingForAMessengerIsResent() {
        val client = MessengerIpcClient(Rpc(app), Bundle())
        val plain = Tasks.forResult(Bundle())
        // A reply without "google.messenger" passes through as the very same task.
        assertSame(plain, client.then(plain))
        val asking = Tasks.forResult(Bundle().apply { putString("google.messenger", "") })
        val resent = client.then(asking) as Task<*>
        assertNotSame(asking, resent)
        // Polls up to 100 times, about two seconds, idling the main looper so the resend can
        // finish. In this environment it ends with an IOException.
        for (i in 1..100) {
            if (resent.isComplete) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(resent.exception is IOException)
    }

    @Test
    fun expandingRebuildsContainersAroundTheirExpandedChildren() {
        val client = MessengerIpcClient(ServiceContext())
        val target = RequestTarget()
        val field = RequestField()
        val keptEntry = BatchConfig.Entry(target, null, null, null, null)
        val containers = listOf(
            Request.BundleRequest(config(BundleConfig::class.java, null, listOf(leaf()))),
            Request.StreamRequest(config(StreamConfig::class.java, null, listOf(leaf()))),
            Request.ChunkRequest(config(ChunkConfig::class.java, null, listOf(leaf()))),
            Request.PingRequest(config(PingConfig::class.java, null, listOf(leaf()))),
            Request.BatchRequest(config(BatchConfig::class.java, null, listOf(BatchConfig.Entry(target, target, leaf(), "e", listOf(field)), keptEntry))),
            Request.GroupRequest(config(GroupConfig::class.java, null, listOf(GroupConfig.Item(leaf(), Optional.of("t"), field))))
        )
        // Six containers, each wrapping one leaf, must come back as six rebuilt requests of the
        // same classes.
        val expanded = client.expandRequests(containers)
        assertEquals(containers.size, expanded.size)
        for ((before, after) in containers.zip(expanded)) {
            assertEquals(before.javaClass, after.javaClass)
            val old = before.header
            val new = (after as Request<*>).header
            assertNotSame(old, new)
            // Every other field was a fresh distinct object, so assertSame proves the new header
            // reuses those very objects; only the child collections are rebuilt.
            for (f in old.javaClass.fields.filter { !Modifier.isStatic(it.modifiers) }) {
                if (f.name !in setOf("requests", "entries", "items")) assertSame(f.name, f.get(old), f.get(new))
            }
        }
        val bundle = (expanded[0] as Request.BundleRequest).config.requests.single()
        assertTrue(bundle is Request.BundleRequest && bundle !== (containers[0] as Request.BundleRequest).config.requests[0])
        val entries = (expanded[4] as Request.BatchRequest).config.entries
        assertTrue(entries[0].request is Request.BundleRequest && entries[0].target === target && entries[0].id == "e")
        // An entry whose request is null is kept as the same instance, while the entry with a
        // request is rebuilt with its target and id.
        assertSame(keptEntry, entries[1])
        val item = (expanded[5] as Request.GroupRequest).config.items.single()
        assertTrue(item.request is Request.BundleRequest && item.title == Optional.of("t") && item.field === field)
        val withId = Request.BundleRequest(config(BundleConfig::class.java, "id", emptyList()))
        // Once the config's string field is set, expandRequest throws NullPointerException.
        assertThrows(NullPointerException::class.java) { client.expandRequest(withId) }
    }

    @Test
    fun requestsCompleteFromTheirReplies() {
        val data = Bundle().apply { putString("k", "v") }
        // A DataRequest completes with the bundle under "data", or with Bundle.EMPTY when that key
        // is absent.
        val withData = DataRequest(1, Bundle()).apply { handleResponse(Bundle().apply { putBundle("data", data) }) }
        assertEquals("v", withData.taskCompletionSource.task.result.getString("k"))
        val withoutData = DataRequest(2, Bundle()).apply { handleResponse(Bundle()) }
        assertSame(Bundle.EMPTY, withoutData.taskCompletionSource.task.result)
        // A OneWayRequest succeeds only when "ack" is true; otherwise it fails with ResponseError.
        val acked = OneWayRequest(3, Bundle()).apply { handleResponse(Bundle().apply { putBoolean("ack", true) }) }
        assertTrue(acked.taskCompletionSource.task.isSuccessful)
        val unacked = OneWayRequest(4, Bundle()).apply { handleResponse(Bundle()) }
        assertTrue(unacked.taskCompletionSource.task.exception is ResponseError)
    }
}
