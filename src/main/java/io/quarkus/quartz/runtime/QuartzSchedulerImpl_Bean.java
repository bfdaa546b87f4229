/*
 * Registers QuartzSchedulerImpl as a singleton bean with the Arc container. The constructor builds
 * the bean's type set and wraps each of the 17 constructor dependencies in a supplier of an
 * InjectableReferenceProvider. create then resolves those providers in constructor order and calls
 * the QuartzSchedulerImpl constructor. get(CreationalContext) goes through the active Singleton
 * context, which holds the instance, while destroy tears an instance down and releases its
 * dependents. Equality between beans rests only on the identifier string.
 */
package io.quarkus.quartz.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.EventProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InjectionPointImpl;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.UncaughtExceptions;
import io.quarkus.scheduler.common.runtime.SchedulerContext;
import io.quarkus.scheduler.runtime.SchedulerConfig;
import io.quarkus.scheduler.runtime.SchedulerRuntimeConfig;
import io.vertx.core.Vertx;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.event.Event;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Default;
import jakarta.enterprise.inject.Instance;
import jakarta.inject.Singleton;

import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.function.Supplier;

import org.jboss.logging.Logger;

/**
 * Bean class for io.quarkus.quartz.runtime.QuartzSchedulerImpl.
 */
public class QuartzSchedulerImpl_Bean
  implements InjectableBean, Supplier
{

  /**
   * Holds QuartzScheduler, Scheduler and Object, loaded by name in the constructor. getTypes
   * returns this same immutable set, so callers can't add to it.
   */
  private final Set types;

  /**
   * Wraps the given SchedulerContext supplier with injection point metadata for constructor
   * position 0. FixedValueSupplier keeps the provider built once in the constructor, so each
   * create call reuses it.
   */
  private final Supplier schedulerContextSupplier;

  /**
   * Stored exactly as passed in, so whatever the caller supplies must yield an
   * InjectableReferenceProvider, because create casts the result of get to that type.
   */
  private final Supplier quartzSupportSupplier;

  private final Supplier runtimeConfigSupplier;

  /**
   * This field and the seven event suppliers after it each hold one EventProvider, built once in
   * the constructor for positions 3 to 10.
   */
  private final Supplier skippedExecutionEventSupplier;

  private final Supplier successfulExecutionEventSupplier;

  private final Supplier failedExecutionEventSupplier;

  private final Supplier delayedExecutionEventSupplier;

  private final Supplier schedulerPausedEventSupplier;

  private final Supplier schedulerResumedEventSupplier;

  private final Supplier scheduledJobPausedEventSupplier;

  private final Supplier scheduledJobResumedEventSupplier;

  /**
   * This field and the next two hold InstanceProviders for Instance<Job>,
   * Instance<UserTransaction> and Instance<JobInstrumenter>, at positions 11, 12 and 15.
   */
  private final Supplier jobInstancesSupplier;

  private final Supplier userTransactionInstancesSupplier;

  /**
   * Passed in and stored unchanged, like the QuartzSupport and executor service suppliers.
   */
  private final Supplier vertxSupplier;

  private final Supplier schedulerConfigSupplier;

  private final Supplier jobInstrumenterInstancesSupplier;

  private final Supplier executorServiceSupplier;

  /**
   * Only six dependencies arrive from outside. The other eleven providers, for the events and the
   * Instance lookups, are built here from types loaded by name. Any Throwable escapes unchanged
   * through rethrow, including a ClassNotFoundException when a named class is missing from the
   * context class loader.
   */
  public QuartzSchedulerImpl_Bean(Supplier schedulerContextSupplier, Supplier quartzSupportSupplier, Supplier runtimeConfigSupplier, Supplier vertxSupplier, Supplier schedulerConfigSupplier, Supplier executorServiceSupplier) {
    try {
      // Every class in this constructor is loaded through the thread's context class loader, with
      // initialize set to false, so no static initializer runs during bean setup.
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      Class type_20 = Class.forName("io.quarkus.quartz.QuartzScheduler", false, cl);
      Class type_22 = Class.forName("io.quarkus.scheduler.Scheduler", false, cl);
      // Set.of gives an immutable set and throws IllegalArgumentException on duplicates. The three
      // classes here are distinct.
      types = Set.of(type_20, type_22, Object.class);
      Set qualifiers_1 = Set.of();
      // This parameter list must match the QuartzSchedulerImpl constructor exactly: 17 parameters
      // in this order. Each injection point below records its position in that list. Adding,
      // removing or reordering a constructor parameter therefore shifts every index that follows
      // it.
      Constructor injectionConstructor_2 = Reflections.findConstructor(QuartzSchedulerImpl.class, SchedulerContext.class, QuartzSupport.class, SchedulerRuntimeConfig.class, Event.class, Event.class, Event.class, Event.class, Event.class, Event.class, Event.class, Event.class, Instance.class, Instance.class, Vertx.class, SchedulerConfig.class, Instance.class, ScheduledExecutorService.class);
      Class type_29 = Class.forName("io.quarkus.scheduler.common.runtime.SchedulerContext", false, cl);
      // The position argument 0 ties this provider to the first constructor parameter. Every
      // provider built in this constructor passes false as its last argument.
      this.schedulerContextSupplier = new FixedValueSupplier(new CurrentInjectionPointProvider(this, schedulerContextSupplier, type_29, Qualifiers.IP_DEFAULT_QUALIFIERS, qualifiers_1, injectionConstructor_2, 0, false));
      // Position 1 is passed through as given, with no injection point metadata attached. Vertx
      // (position 13) and the executor service (position 16) are treated the same way, which is
      // why positions 1, 13 and 16 are absent from the indices built here.
      this.quartzSupportSupplier = quartzSupportSupplier;
      Set qualifiers_11 = Set.of();
      // The constructor is looked up again with the same parameter list for each injection point.
      // All of these lookups must change together, or findConstructor will describe a constructor
      // that doesn't exist.
      Constructor injectionConstructor_12 = Reflections.findConstructor(QuartzSchedulerImpl.class, SchedulerContext.class, QuartzSupport.class, SchedulerRuntimeConfig.class, Event.class, Event.class, Event.class, Event.class, Event.class, Event.class, Event.class, Event.class, Instance.class, Instance.class, Vertx.class, SchedulerConfig.class, Instance.class, ScheduledExecutorService.class);
      Class type_32 = Class.forName("io.quarkus.scheduler.runtime.SchedulerRuntimeConfig", false, cl);
      // Position 2 is the SchedulerRuntimeConfig parameter, handled the same way as
      // SchedulerContext at position 0.
      this.runtimeConfigSupplier = new FixedValueSupplier(new CurrentInjectionPointProvider(this, runtimeConfigSupplier, type_32, Qualifiers.IP_DEFAULT_QUALIFIERS, qualifiers_11, injectionConstructor_12, 2, false));
      // Each event block builds its own mutable qualifier set holding only
      // Default.Literal.INSTANCE. The same set is given both to the EventProvider and to its
      // InjectionPointImpl.
      Set qualifiers_41 = new HashSet();
      qualifiers_41.add(Default.Literal.INSTANCE);
      Class cls_46 = Class.forName("io.quarkus.scheduler.SkippedExecution", false, Thread.currentThread().getContextClassLoader());
      Type[] typeArguments_43 = {cls_46};
      Class rawType_45 = Class.forName("jakarta.enterprise.event.Event", false, Thread.currentThread().getContextClassLoader());
      // This builds Event<SkippedExecution> as a runtime parameterized type, so the injection
      // point carries the event type argument and not just the raw Event. The same pattern repeats
      // for positions 4 through 10, one block per event type.
      Type eventType_36 = new ParameterizedTypeImpl(rawType_45, typeArguments_43, null);
      Set qualifiers_51 = Set.of();
      Constructor injectionConstructor_52 = Reflections.findConstructor(QuartzSchedulerImpl.class, SchedulerContext.class, QuartzSupport.class, SchedulerRuntimeConfig.class, Event.class, Event.class, Event.class, Event.class, Event.class, Event.class, Event.class, Event.class, Instance.class, Instance.class, Vertx.class, SchedulerConfig.class, Instance.class, ScheduledExecutorService.class);
      // The parameterized event type goes in twice, both to EventProvider and twice to
      // InjectionPointImpl, so the provider and the injection point agree on
      // Event<SkippedExecution>. The position is 3.
      this.skippedExecutionEventSupplier = new FixedValueSupplier(new EventProvider(eventType_36, qualifiers_41, new InjectionPointImpl(eventType_36, eventType_36, qualifiers_41, this, qualifiers_51, injectionConstructor_52, 3, false)));
      Set qualifiers_58 = new HashSet();
      qualifiers_58.add(Default.Literal.INSTANCE);
      Class cls_63 = Class.forName("io.quarkus.scheduler.SuccessfulExecution", false, Thread.currentThread().getContextClassLoader());
      Type[] typeArguments_60 = {cls_63};
      Class rawType_62 = Class.forName("jakarta.enterprise.event.Event", false, Thread.currentThread().getContextClassLoader());
      Type eventType_53 = new ParameterizedTypeImpl(rawType_62, typeArguments_60, null);
      Set qualifiers_68 = Set.of();
      Constructor injectionConstructor_69 = Reflections.findConstructor(QuartzSchedulerImpl.class, SchedulerContext.class, QuartzSupport.class, SchedulerRuntimeConfig.class, Event.class, Event.class, Event.class, Event.class, Event.class, Event.class, Event.class, Event.class, Instance.class, Instance.class, Vertx.class, SchedulerConfig.class, Instance.class, ScheduledExecutorService.class);
      // Position 4, Event<SuccessfulExecution>. The order of these blocks matches the order of the
      // Event arguments that create passes to the constructor.
      this.successfulExecutionEventSupplier = new FixedValueSupplier(new EventProvider(eventType_53, qualifiers_58, new InjectionPointImpl(eventType_53, eventType_53, qualifiers_58, this, qualifiers_68, injectionConstructor_69, 4, false)));
      Set qualifiers_75 = new HashSet();
      qualifiers_75.add(Default.Literal.INSTANCE);
      Class cls_80 = Class.forName("io.quarkus.scheduler.FailedExecution", false, Thread.currentThread().getContextClassLoader());
      Type[] typeArguments_77 = {cls_80};
      Class rawType_79 = Class.forName("jakarta.enterprise.event.Event", false, Thread.currentThread().getContextClassLoader());
      Type eventType_70 = new ParameterizedTypeImpl(rawType_79, typeArguments_77, null);
      Set qualifiers_85 = Set.of();
      Constructor injectionConstructor_86 = Reflections.findConstructor(QuartzSchedulerImpl.class, SchedulerContext.class, QuartzSupport.class, SchedulerRuntimeConfig.class, Event.class, Event.class, Event.class, Event.class, Event.class, Event.class, Event.class, Event.class, Instance.class, Instance.class, Vertx.class, SchedulerConfig.class, Instance.class, ScheduledExecutorService.class);
      // Position 5, Event<FailedExecution>.
      this.failedExecutionEventSupplier = new FixedValueSupplier(new EventProvider(eventType_70, qualifiers_75, new InjectionPointImpl(eventType_70, eventType_70, qualifiers_75, this, qualifiers_85, injectionConstructor_86, 5, false)));
      Set qualifiers_109 = new HashSet();
      qualifiers_109.add(Default.Literal.INSTANCE);
      Class cls_114 = Class.forName("io.quarkus.scheduler.DelayedExecution", false, Thread.currentThread().getContextClassLoader());
      Type[] typeArguments_111 = {cls_114};
      Class rawType_113 = Class.forName("jakarta.enterprise.event.Event", false, Thread.currentThread().getContextClassLoader());
      Type eventType_104 = new ParameterizedTypeImpl(rawType_113, typeArguments_111, null);
      Set qualifiers_119 = Set.of();
      Constructor injectionConstructor_120 = Reflections.findConstructor(QuartzSchedulerImpl.class, SchedulerContext.class, QuartzSupport.class, SchedulerRuntimeConfig.class, Event.class, Event.class, Event.class, Event.class, Event.class, Event.class, Event.class, Event.class, Instance.class, Instance.class, Vertx.class, SchedulerConfig.class, Instance.class, ScheduledExecutorService.class);
      // Position 6, Event<DelayedExecution>.
      this.delayedExecutionEventSupplier = new FixedValueSupplier(new EventProvider(eventType_104, qualifiers_109, new InjectionPointImpl(eventType_104, eventType_104, qualifiers_109, this, qualifiers_119, injectionConstructor_120, 6, false)));
      Set qualifiers_126 = new HashSet();
      qualifiers_126.add(Default.Literal.INSTANCE);
      Class cls_131 = Class.forName("io.quarkus.scheduler.SchedulerPaused", false, Thread.currentThread().getContextClassLoader());
      Type[] typeArguments_128 = {cls_131};
      Class rawType_130 = Class.forName("jakarta.enterprise.event.Event", false, Thread.currentThread().getContextClassLoader());
      Type eventType_121 = new ParameterizedTypeImpl(rawType_130, typeArguments_128, null);
      Set qualifiers_136 = Set.of();
      Constructor injectionConstructor_137 = Reflections.findConstructor(QuartzSchedulerImpl.class, SchedulerContext.class, QuartzSupport.class, SchedulerRuntimeConfig.class, Event.class, Event.class, Event.class, Event.class, Event.class, Event.class, Event.class, Event.class, Instance.class, Instance.class, Vertx.class, SchedulerConfig.class, Instance.class, ScheduledExecutorService.class);
      // Position 7, Event<SchedulerPaused>. The remaining event blocks cover positions 8 to 10 for
      // SchedulerResumed, ScheduledJobPaused and ScheduledJobResumed.
      this.schedulerPausedEventSupplier = new FixedValueSupplier(new EventProvider(eventType_121, qualifiers_126, new InjectionPointImpl(eventType_121, eventType_121, qualifiers_126, this, qualifiers_136, injectionConstructor_137, 7, false)));
      Set qualifiers_143 = new HashSet();
      qualifiers_143.add(Default.Literal.INSTANCE);
      Class cls_148 = Class.forName("io.quarkus.scheduler.SchedulerResumed", false, Thread.currentThread().getContextClassLoader());
      Type[] typeArguments_145 = {cls_148};
      Class rawType_147 = Class.forName("jakarta.enterprise.event.Event", false, Thread.currentThread().getContextClassLoader());
      Type eventType_138 = new ParameterizedTypeImpl(rawType_147, typeArguments_145, null);
      Set qualifiers_153 = Set.of();
      Constructor injectionConstructor_154 = Reflections.findConstructor(QuartzSchedulerImpl.class, SchedulerContext.class, QuartzSupport.class, SchedulerRuntimeConfig.class, Event.class, Event.class, Event.class, Event.class, Event.class, Event.class, Event.class, Event.class, Instance.class, Instance.class, Vertx.class, SchedulerConfig.class, Instance.class, ScheduledExecutorService.class);
      this.schedulerResumedEventSupplier = new FixedValueSupplier(new EventProvider(eventType_138, qualifiers_143, new InjectionPointImpl(eventType_138, eventType_138, qualifiers_143, this, qualifiers_153, injectionConstructor_154, 8, false)));
      Set qualifiers_160 = new HashSet();
      qualifiers_160.add(Default.Literal.INSTANCE);
      Class cls_165 = Class.forName("io.quarkus.scheduler.ScheduledJobPaused", false, Thread.currentThread().getContextClassLoader());
      Type[] typeArguments_162 = {cls_165};
      Class rawType_164 = Class.forName("jakarta.enterprise.event.Event", false, Thread.currentThread().getContextClassLoader());
      Type eventType_155 = new ParameterizedTypeImpl(rawType_164, typeArguments_162, null);
      Set qualifiers_170 = Set.of();
      Constructor injectionConstructor_171 = Reflections.findConstructor(QuartzSchedulerImpl.class, SchedulerContext.class, QuartzSupport.class, SchedulerRuntimeConfig.class, Event.class, Event.class, Event.class, Event.class, Event.class, Event.class, Event.class, Event.class, Instance.class, Instance.class, Vertx.class, SchedulerConfig.class, Instance.class, ScheduledExecutorService.class);
      this.scheduledJobPausedEventSupplier = new FixedValueSupplier(new EventProvider(eventType_155, qualifiers_160, new InjectionPointImpl(eventType_155, eventType_155, qualifiers_160, this, qualifiers_170, injectionConstructor_171, 9, false)));
      Set qualifiers_177 = new HashSet();
      qualifiers_177.add(Default.Literal.INSTANCE);
      Class cls_182 = Class.forName("io.quarkus.scheduler.ScheduledJobResumed", false, Thread.currentThread().getContextClassLoader());
      Type[] typeArguments_179 = {cls_182};
      Class rawType_181 = Class.forName("jakarta.enterprise.event.Event", false, Thread.currentThread().getContextClassLoader());
      Type eventType_172 = new ParameterizedTypeImpl(rawType_181, typeArguments_179, null);
      Set qualifiers_187 = Set.of();
      Constructor injectionConstructor_188 = Reflections.findConstructor(QuartzSchedulerImpl.class, SchedulerContext.class, QuartzSupport.class, SchedulerRuntimeConfig.class, Event.class, Event.class, Event.class, Event.class, Event.class, Event.class, Event.class, Event.class, Instance.class, Instance.class, Vertx.class, SchedulerConfig.class, Instance.class, ScheduledExecutorService.class);
      // Position 10 is the last Event parameter. The next parameter, at position 11, is an
      // Instance rather than an Event.
      this.scheduledJobResumedEventSupplier = new FixedValueSupplier(new EventProvider(eventType_172, qualifiers_177, new InjectionPointImpl(eventType_172, eventType_172, qualifiers_177, this, qualifiers_187, injectionConstructor_188, 10, false)));
      // org.quartz.Job must be loadable here, or the constructor fails before any supplier after
      // this point is assigned.
      Class cls_194 = Class.forName("org.quartz.Job", false, Thread.currentThread().getContextClassLoader());
      Type[] typeArguments_192 = {cls_194};
      Class rawType_195 = Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader());
      Type instanceType_189 = new ParameterizedTypeImpl(rawType_195, typeArguments_192, null);
      // Instance<Job> sits at position 11 and passes null where the Event points pass this bean
      // and the constructor. Instance<UserTransaction> at 12 and Instance<JobInstrumenter> at 15
      // are built the same way.
      this.jobInstancesSupplier = new FixedValueSupplier(new InstanceProvider(instanceType_189, Qualifiers.IP_DEFAULT_QUALIFIERS, null, Set.of(), null, 11, false));
      // jakarta.transaction.UserTransaction is loaded by name as well, so the bean can only be
      // built when that class is visible to the context class loader.
      Class cls_201 = Class.forName("jakarta.transaction.UserTransaction", false, Thread.currentThread().getContextClassLoader());
      Type[] typeArguments_199 = {cls_201};
      Class rawType_202 = Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader());
      Type instanceType_196 = new ParameterizedTypeImpl(rawType_202, typeArguments_199, null);
      // Position 12 is built like position 11. The Instance is created eagerly here, whatever it
      // later resolves to.
      this.userTransactionInstancesSupplier = new FixedValueSupplier(new InstanceProvider(instanceType_196, Qualifiers.IP_DEFAULT_QUALIFIERS, null, Set.of(), null, 12, false));
      // Position 13 is passed through without injection point metadata.
      this.vertxSupplier = vertxSupplier;
      Set qualifiers_204 = Set.of();
      Constructor injectionConstructor_205 = Reflections.findConstructor(QuartzSchedulerImpl.class, SchedulerContext.class, QuartzSupport.class, SchedulerRuntimeConfig.class, Event.class, Event.class, Event.class, Event.class, Event.class, Event.class, Event.class, Event.class, Instance.class, Instance.class, Vertx.class, SchedulerConfig.class, Instance.class, ScheduledExecutorService.class);
      Class type_211 = Class.forName("io.quarkus.scheduler.runtime.SchedulerConfig", false, cl);
      // Position 14 is SchedulerConfig, built like the other config and context parameters, with
      // CurrentInjectionPointProvider around the supplied value.
      this.schedulerConfigSupplier = new FixedValueSupplier(new CurrentInjectionPointProvider(this, schedulerConfigSupplier, type_211, Qualifiers.IP_DEFAULT_QUALIFIERS, qualifiers_204, injectionConstructor_205, 14, false));
      Class cls_217 = Class.forName("io.quarkus.scheduler.spi.JobInstrumenter", false, Thread.currentThread().getContextClassLoader());
      Type[] typeArguments_215 = {cls_217};
      Class rawType_218 = Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader());
      Type instanceType_212 = new ParameterizedTypeImpl(rawType_218, typeArguments_215, null);
      // Position 15, Instance<JobInstrumenter>, is the last Instance parameter.
      this.jobInstrumenterInstancesSupplier = new FixedValueSupplier(new InstanceProvider(instanceType_212, Qualifiers.IP_DEFAULT_QUALIFIERS, null, Set.of(), null, 15, false));
      // Position 16, the last parameter, is stored as given.
      this.executorServiceSupplier = executorServiceSupplier;
    } catch (java.lang.Throwable t) {
      // rethrow throws t itself, so nothing is ever returned. Writing throw before the call lets
      // the compiler see that the constructor ends here without assigning the remaining final
      // fields.
      throw rethrow(t);
    }
  }

  /**
   * This resolves each dependency in constructor parameter order and then passes all 17 to the
   * constructor. An exception from any provider stops creation before an instance exists.
   */
  public QuartzSchedulerImpl create(CreationalContext creationalContext) {
    try {
      // Each dependency follows the same three steps: take the stored provider, make a child
      // creational context under the caller's, and ask the provider for the reference.
      Object provider_229 = this.schedulerContextSupplier.get();
      // A child context records dependent objects under the bean's own creational context.
      // Releasing that context in destroy then also releases what each provider created here.
      CreationalContextImpl ctx_230 = CreationalContextImpl.child(((InjectableReferenceProvider)provider_229), creationalContext);
      Object arg_227 = ((InjectableReferenceProvider)provider_229).get(ctx_230);
      Object provider_234 = this.quartzSupportSupplier.get();
      CreationalContextImpl ctx_235 = CreationalContextImpl.child(((InjectableReferenceProvider)provider_234), creationalContext);
      Object arg_232 = ((InjectableReferenceProvider)provider_234).get(ctx_235);
      Object provider_239 = this.runtimeConfigSupplier.get();
      CreationalContextImpl ctx_240 = CreationalContextImpl.child(((InjectableReferenceProvider)provider_239), creationalContext);
      Object arg_237 = ((InjectableReferenceProvider)provider_239).get(ctx_240);
      Object provider_244 = this.skippedExecutionEventSupplier.get();
      CreationalContextImpl ctx_245 = CreationalContextImpl.child(((InjectableReferenceProvider)provider_244), creationalContext);
      Object arg_242 = ((InjectableReferenceProvider)provider_244).get(ctx_245);
      Object provider_249 = this.successfulExecutionEventSupplier.get();
      CreationalContextImpl ctx_250 = CreationalContextImpl.child(((InjectableReferenceProvider)provider_249), creationalContext);
      Object arg_247 = ((InjectableReferenceProvider)provider_249).get(ctx_250);
      Object provider_254 = this.failedExecutionEventSupplier.get();
      CreationalContextImpl ctx_255 = CreationalContextImpl.child(((InjectableReferenceProvider)provider_254), creationalContext);
      Object arg_252 = ((InjectableReferenceProvider)provider_254).get(ctx_255);
      Object provider_264 = this.delayedExecutionEventSupplier.get();
      CreationalContextImpl ctx_265 = CreationalContextImpl.child(((InjectableReferenceProvider)provider_264), creationalContext);
      Object arg_262 = ((InjectableReferenceProvider)provider_264).get(ctx_265);
      Object provider_269 = this.schedulerPausedEventSupplier.get();
      CreationalContextImpl ctx_270 = CreationalContextImpl.child(((InjectableReferenceProvider)provider_269), creationalContext);
      Object arg_267 = ((InjectableReferenceProvider)provider_269).get(ctx_270);
      Object provider_274 = this.schedulerResumedEventSupplier.get();
      CreationalContextImpl ctx_275 = CreationalContextImpl.child(((InjectableReferenceProvider)provider_274), creationalContext);
      Object arg_272 = ((InjectableReferenceProvider)provider_274).get(ctx_275);
      Object provider_279 = this.scheduledJobPausedEventSupplier.get();
      CreationalContextImpl ctx_280 = CreationalContextImpl.child(((InjectableReferenceProvider)provider_279), creationalContext);
      Object arg_277 = ((InjectableReferenceProvider)provider_279).get(ctx_280);
      Object provider_284 = this.scheduledJobResumedEventSupplier.get();
      CreationalContextImpl ctx_285 = CreationalContextImpl.child(((InjectableReferenceProvider)provider_284), creationalContext);
      Object arg_282 = ((InjectableReferenceProvider)provider_284).get(ctx_285);
      Object provider_289 = this.jobInstancesSupplier.get();
      CreationalContextImpl ctx_290 = CreationalContextImpl.child(((InjectableReferenceProvider)provider_289), creationalContext);
      Object arg_287 = ((InjectableReferenceProvider)provider_289).get(ctx_290);
      Object provider_294 = this.userTransactionInstancesSupplier.get();
      CreationalContextImpl ctx_295 = CreationalContextImpl.child(((InjectableReferenceProvider)provider_294), creationalContext);
      Object arg_292 = ((InjectableReferenceProvider)provider_294).get(ctx_295);
      // Vertx comes from the supplier passed to the constructor, with no injection point metadata,
      // but it is resolved the same way as the others.
      Object provider_299 = this.vertxSupplier.get();
      CreationalContextImpl ctx_300 = CreationalContextImpl.child(((InjectableReferenceProvider)provider_299), creationalContext);
      Object arg_297 = ((InjectableReferenceProvider)provider_299).get(ctx_300);
      Object provider_304 = this.schedulerConfigSupplier.get();
      CreationalContextImpl ctx_305 = CreationalContextImpl.child(((InjectableReferenceProvider)provider_304), creationalContext);
      Object arg_302 = ((InjectableReferenceProvider)provider_304).get(ctx_305);
      Object provider_309 = this.jobInstrumenterInstancesSupplier.get();
      CreationalContextImpl ctx_310 = CreationalContextImpl.child(((InjectableReferenceProvider)provider_309), creationalContext);
      Object arg_307 = ((InjectableReferenceProvider)provider_309).get(ctx_310);
      // The executor service is resolved last, matching its place as the final constructor
      // parameter.
      Object provider_314 = this.executorServiceSupplier.get();
      CreationalContextImpl ctx_315 = CreationalContextImpl.child(((InjectableReferenceProvider)provider_314), creationalContext);
      Object arg_312 = ((InjectableReferenceProvider)provider_314).get(ctx_315);
      // Each argument is cast to the declared parameter type. A provider that returns the wrong
      // type causes a ClassCastException, which is a RuntimeException and so passes through the
      // catch unchanged.
      return new QuartzSchedulerImpl(((SchedulerContext)arg_227),((QuartzSupport)arg_232),((SchedulerRuntimeConfig)arg_237),((Event)arg_242),((Event)arg_247),((Event)arg_252),((Event)arg_262),((Event)arg_267),((Event)arg_272),((Event)arg_277),((Event)arg_282),((Instance)arg_287),((Instance)arg_292),((Vertx)arg_297),((SchedulerConfig)arg_302),((Instance)arg_307),((ScheduledExecutorService)arg_312));
    } catch (java.lang.Exception e) {
      // Only Exception is caught, so an Error propagates as is. Runtime exceptions keep their own
      // type.
      if(e instanceof RuntimeException) {
        throw ((RuntimeException) e);
      }
      else {
        // A checked exception, for example one thrown by the QuartzSchedulerImpl constructor, is
        // wrapped so that callers only see unchecked exceptions.
        throw new CreationException(e);
      }
    }
  }

  /**
   * ClientProxy.unwrap reaches the underlying object, so the instance's own destroy runs even when
   * a client proxy is handed in. Release comes after destroy in the same try, so a throwing
   * destroy means release on the next line is not reached.
   */
  public void destroy(QuartzSchedulerImpl instance, CreationalContext creationalContext) {
    try {
      ClientProxy.unwrap(instance).destroy();
      creationalContext.release();
    } catch (java.lang.Throwable t) {
      // Failures during destruction are logged rather than rethrown, so the container's shutdown
      // path goes on.
      Logger logger = UncaughtExceptions.LOGGER;
      // With debug logging off, only the throwable's toString is appended to the message. With
      // debug on, the throwable itself is passed, so the logger receives its stack trace too.
      if (!logger.isDebugEnabled()) {
        StringBuilder builder = new StringBuilder();
        builder.append("Error occurred while destroying instance of CLASS bean [types=[io.quarkus.quartz.QuartzScheduler, io.quarkus.scheduler.Scheduler, java.lang.Object], qualifiers=[@Any, @Default], target=io.quarkus.quartz.runtime.QuartzSchedulerImpl]");
        builder.append(": ");
        builder.append(t);
        logger.error(builder.toString());
      } else {
        logger.error("Error occurred while destroying instance of CLASS bean [types=[io.quarkus.quartz.QuartzScheduler, io.quarkus.scheduler.Scheduler, java.lang.Object], qualifiers=[@Any, @Default], target=io.quarkus.quartz.runtime.QuartzSchedulerImpl]", t);
      }
    }
  }

  public void destroy(Object instance, CreationalContext creationalContext) {
    // Untyped entry point used through InjectableBean. An argument that isn't a
    // QuartzSchedulerImpl fails here with a ClassCastException, before the typed destroy runs.
    destroy(((QuartzSchedulerImpl) instance), creationalContext);
  }

  public Object get() {
    // The bean is its own Supplier, so anything holding this Supplier gets the same bean object on
    // each call.
    return this;
  }

  public QuartzSchedulerImpl get(CreationalContext creationalContext) {
    // The creationalContext argument isn't used. A new CreationalContextImpl bound to this bean is
    // handed to the Singleton context, which calls create when it holds no instance yet and
    // otherwise returns the one it has.
    InjectableBean bean = this;
    InjectableContext context = Arc.requireContainer().getActiveContext(Singleton.class);
    return (QuartzSchedulerImpl) context.get(bean, new CreationalContextImpl(bean));
  }

  public String getIdentifier() {
    // A fixed identifier, returned unchanged on every call. equals compares beans by this value
    // alone.
    return "vVbGPFxqZ1sv3aU8uHRu3mXPK_w";
  }

  public Set getTypes() {
    return this.types;
  }

  public Class getScope() {
    // Matches the Singleton context that get looks up, so instances are stored and found in the
    // same context.
    return Singleton.class;
  }

  public Class getBeanClass() {
    // Returns the implementation class, not the bean types listed in getTypes.
    return QuartzSchedulerImpl.class;
  }

  public boolean isSuppressed() {
    // Always false for this bean.
    return false;
  }

  public boolean equals(Object object) {
    char c;
    // Same reference first, then null, then type. Any InjectableBean whose identifier equals this
    // one counts as equal, whatever its class.
    if (object == this) {
      return true;
    }
    if (object == null) {
      return false;
    }
    if (!(object instanceof InjectableBean)) {
      return false;
    }
    InjectableBean bean = ((InjectableBean) object);
    String id_319 = getIdentifier();
    String otherId_318 = bean.getIdentifier();
    // c is set to 1 when the identifiers match and 0 otherwise. Only 0 leads to false.
    c = ((id_319.equals(otherId_318)) ? ((char)1):((char)0));
    if ((c == 0)) {
      return false;
    }
    return true;
  }

  public int hashCode() {
    // A constant, so every instance of this class hashes the same. Together with the constant
    // identifier, equal instances of this class always have equal hashes.
    return 685252348;
  }

  public String toString() {
    // Delegates to Beans.toString, so the text is built from this bean's own data.
    return Beans.toString(this);
  }

  // Rethrows any throwable without having to declare it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    // The cast to T is unchecked and erased, so t is thrown as is, with its original type, even
    // when it is a checked exception. The declared RuntimeException return type lets callers write
    // throw rethrow(t).
    throw (T) t;
  }

}
