/*
 * Registers FeedBackResource with the Quarkus ArC container as an injectable bean. The constructor
 * resolves the bean's type set once and keeps two suppliers. Each get(context) call builds a new
 * FeedBackResource through create, filling feedbackService and then mapper from an
 * InjectableReferenceProvider that each supplier yields, under a child of the caller's creational
 * context. Equality and hashing rest on a fixed identifier string, not on object state.
 */
package org.lorrerel.pollen.rest.api.v2;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

import org.lorrerel.pollen.services.service.FeedbackService;

public class FeedBackResource_Bean implements InjectableBean, Supplier {

    /**
     * Bean types this bean is exposed under: Object, the resource class and the FeedbackApi
     * interface, built once and shared by every getTypes call.
     */
    private final Set types;
    private final Supplier feedbackServiceProvider;
    private final Supplier mapperProvider;

    public FeedBackResource_Bean(Supplier feedbackServiceSupplier, Supplier restMapperSupplier) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            // Classes load through the thread's context class loader with initialization off, so
            // no static initializer runs here. A missing class raises ClassNotFoundException,
            // which sneakyThrow rethrows unwrapped.
            Class beanType = Class.forName("org.lorrerel.pollen.rest.api.v2.FeedBackResource", false, classLoader);
            this.types = Set.of( Object.class, beanType, Class.forName("org.lorrerel.pollen.rest.api.v2.api.FeedbackApi", false, classLoader) );
            this.feedbackServiceProvider = feedbackServiceSupplier;
            this.mapperProvider = restMapperSupplier;
        } catch ( Throwable throwable ) {
            throw sneakyThrow( throwable );
        }
    }

    @Override
    public FeedBackResource create(CreationalContext context) {
        try {
            FeedBackResource resource = new FeedBackResource();
            try {
                Object provider = this.feedbackServiceProvider.get();
                // The child context ties any dependent objects created for this field to the
                // context of the resource being built.
                resource.feedbackService = ((FeedbackService) ((InjectableReferenceProvider) provider).get( CreationalContextImpl.child( (InjectableReferenceProvider) provider, context ) ));
            } catch ( RuntimeException e ) {
                throw new RuntimeException( "Error injecting org.lorrerel.pollen.services.service.FeedbackService org.lorrerel.pollen.rest.api.v2.FeedBackResource.feedbackService", e );
            }
            try {
                Object provider = this.mapperProvider.get();
                resource.mapper = ((RestMapper) ((InjectableReferenceProvider) provider).get( CreationalContextImpl.child( (InjectableReferenceProvider) provider, context ) ));
                return resource;
            } catch ( RuntimeException e ) {
                throw new RuntimeException( "Error injecting org.lorrerel.pollen.rest.api.v2.RestMapper org.lorrerel.pollen.rest.api.v2.FeedBackResource.mapper", e );
            }
        } catch ( Exception e ) {
            // Runtime failures, including the wrapped injection errors above, pass through
            // unchanged; only checked exceptions become a CreationException.
            if ( e instanceof RuntimeException ) {
                throw (RuntimeException) e;
            }
            throw new CreationException( e );
        }
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public FeedBackResource get(CreationalContext context) {
        FeedBackResource resource = create( context );
        // The resource is registered with the parent context only when the child contexts recorded
        // dependent instances, so those instances stay linked to it.
        if ( !((CreationalContextImpl) context).hasDependentInstances() ) {
            return resource;
        }
        CreationalContextImpl.addDependencyToParent( this, resource, context );
        return resource;
    }

    @Override
    public String getIdentifier() {
        return "GxI788uItUbVLYfMCNCkAn7RNIA";
    }

    @Override
    public Set getTypes() {
        return this.types;
    }

    @Override
    public Class getBeanClass() {
        return FeedBackResource.class;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if ( this == other ) {
            return true;
        }
        if ( other == null ) {
            return false;
        }
        if ( !( other instanceof InjectableBean) ) {
            return false;
        }
        return "GxI788uItUbVLYfMCNCkAn7RNIA".equals( ((InjectableBean) other).getIdentifier() );
    }

    @Override
    public int hashCode() {
        return -2033811921;
    }

    @Override
    public String toString() {
        return Beans.toString( this );
    }

    /**
     * Casting to an erased type parameter lets a checked Throwable be rethrown without being
     * declared or wrapped. The return type only lets callers write throw.
     */
    static private <E extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws E {
        throw (E) throwable;
    }
}
