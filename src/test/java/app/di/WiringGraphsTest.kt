/*
 * Checks the hand-wired dependency graphs by building each one from small provider lambdas and
 * asserting what its accessors return. Fresh Assembled objects fill every dependency, so
 * assertSame can follow one object from a module into a bundle's inputs list. The tests also check
 * which accessors hand back the same object twice, and that a null config fails with the @Provides
 * null message. The last two tests drive a deferred task and a handler dispatcher directly.
 */
package app.di

import android.os.Handler
import android.os.Looper
import com.braranor.wallpaper.app
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import request.RequestBundle

@RunWith(RobolectricTestRunner::class)
class WiringGraphsTest {
    /**
     * Kept as fields so a test can check that this very instance turns up inside a built object.
     */
    private val requestInfo = Assembled()
    private val secondaryConfig = Assembled()

    /**
     * info goes to DataModule.requestInfo; passing null lets a test reach the null-check failure.
     */
    private fun appComponent(info: Any? = requestInfo) = AppComponent(
        ModuleGraph().apply {
            reportingClient = Provider { Assembled() }
            errorReporter = Provider { Assembled() }
            featureFlags = Provider { FeatureFlags().apply { flagValues = Assembled() } }
        },
        CoreGraph().apply {
            contextProvider = Provider { app }
            networkMonitor = Provider { Assembled() }
            packageName = Provider { "com.braranor.wallpaper" }
            resourceLoader = Provider { Assembled() }
            sharedListeners = Provider { Assembled() }
            options = CoreGraph.Options()
        },
        DataModule().apply { requestInfo = info; requestConfig = Assembled(); requestId = "request" },
        ContextModule(),
        Scheduler())

    /**
     * One Binding fills the charge service and five AppGraph service slots; secondary becomes
     * ContextHolder.secondaryConfig, which featureBundle places at input 8.
     */
    private fun applicationComponent(secondary: Any? = secondaryConfig): ApplicationComponentImpl {
        val binding = Binding { Assembled() }
        return ApplicationComponentImpl(
            CoreModule().apply { chargeServiceBinding = binding },
            AppGraph().apply {
                base = AppGraph.Base()
                contextBinding = Binding { app }
                nameBinding = Binding { "name" }
                localeServiceBinding = binding
                routeServiceBinding = binding
                identityServiceBinding = binding
                keyServiceBinding = binding
                extrasServiceBinding = binding
            },
            ContextHolder().apply { primaryConfig = Assembled(); secondaryConfig = secondary; label = "label" },
            ParentComponent())
    }

    @Test
    fun appComponentHandsOutWhatItBuilds() {
        val component = appComponent()
        val factory = component.presenterFactory()
        // Input 0 is a RequestBundle whose first input is the request info; input 1 is the context
        // from contextProvider.
        assertSame(requestInfo, (factory.inputs[0] as RequestBundle).inputs[0])
        assertSame(app, factory.inputs[1])
        // Both event bundles are checked only for their count of ten inputs.
        assertEquals(10, component.eventBundle().inputs.size)
        assertEquals(10, component.extendedEventBundle().inputs.size)
        listOf(component.primaryListeners(), component.initializationState(), component.presenterCoordinator())
            .forEach { assertNotNull(it) }
        // presenter must be cached: two calls give the same object, while the accessors above are
        // only checked for non-null.
        assertSame(component.presenter(), component.presenter())
    }

    @Test
    fun applicationComponentHandsOutWhatItBuilds() {
        val component = applicationComponent()
        val bundle = component.featureBundle()
        assertSame(app, bundle.inputs[1])
        assertSame(secondaryConfig, bundle.inputs[8])
        assertEquals(11, component.serviceBundle().inputs.size)
        listOf(component.logService(), component.taskService(), component.interceptorService(),
            component.routingService(), component.importListService(), component.httpService(),
            component.contactsService(), component.metricsService()).forEach { assertNotNull(it) }
        // metricsWriterService is expected to hand back one cached object.
        assertSame(component.metricsWriterService(), component.metricsWriterService())
    }

    @Test
    fun rendererComponentHandsOutWhatItBuilds() {
        val module = Assembled()
        // One Assembled object fills all eleven module slots, so the child's inputs list can be
        // compared with equals.
        val component = RendererComponent(k50(), module, module, module, module, module, module, module,
            module, module, module, module)
        assertSame(component.a(), component.a())
        assertNotNull(component.b())
        val key = Assembled()
        // The test expects a v50 whose inputs are, in order, the parent component, this renderer,
        // the key, then the module.
        val child = component.c(key, module) as v50
        assertEquals(listOf(component.parentComponent, component, key, module), child.inputs)
    }

    @Test
    fun n50HandsOutWhatItBuilds() {
        val module = Assembled()
        val integration = u5.if0().apply { o = Assembled() }
        // integration carries its own o value, which the test expects e to return unchanged.
        val graph = u5.n50(u5.k50(), module, module, module, module, integration, module, module, module, module, module)
        assertSame(graph.b(), graph.b())
        assertNotNull(graph.d())
        assertNotNull(graph.f())
        assertNotNull(graph.i())
        assertSame(integration.o, graph.e())
        // The test expects an l50 whose inputs are c, the graph itself, then the three modules in
        // call order.
        assertEquals(listOf(graph.c, graph, module, module, module), (graph.a(module, module, module) as u5.l50).inputs)
    }

    @Test
    fun presenterFactoryNeedsTheRequestInfo() {
        // The lambda covers both building the component and the call, so a throw from either
        // passes, provided the message matches.
        val failure = assertThrows(NullPointerException::class.java) { appComponent(info = null).presenterFactory() }
        assertEquals("Cannot return null from a non-@Nullable @Provides method", failure.message)
    }

    @Test
    fun featureBundleNeedsTheSecondaryConfig() {
        // The same null-check message is expected when the secondary config is null.
        val failure = assertThrows(NullPointerException::class.java) { applicationComponent(secondary = null).featureBundle() }
        assertEquals("Cannot return null from a non-@Nullable @Provides method", failure.message)
    }

    @Test
    fun deferredTaskFiresTheCallbackItsModePicks() {
        val fired = mutableListOf<String>()
        val owner = TaskOwner(TaskOwner.Host({ fired += "primary" }, { fired += "secondary" }))
        // Mode 0 is expected to run the host's first callback and mode 1 the second; the list
        // keeps the order they fired.
        DeferredTask(owner, 0).run()
        DeferredTask(owner, 1).run()
        assertEquals(listOf("primary", "secondary"), fired)
    }

    @Test
    fun handlerDispatcherPostsOnlyWithAListener() {
        // Pausing the main looper keeps posted messages queued, so isIdle shows whether postEvent
        // posted anything.
        val looper = shadowOf(Looper.getMainLooper())
        looper.pause()
        // With a null listener nothing is posted, so the looper stays idle.
        HandlerDispatcher(Handler(Looper.getMainLooper()), null).postEvent(Assembled())
        assertTrue(looper.isIdle)
        HandlerDispatcher(Handler(Looper.getMainLooper()), Assembled()).postEvent(Assembled())
        assertTrue(!looper.isIdle)
    }
}
