/*
 * Registers PollResource with the Quarkus ArC container as an injectable bean with three field
 * dependencies. The constructor stores one supplier per dependency and resolves the bean's types
 * once. create then builds a PollResource and fills choiceService, mapper and pollService in that
 * order, each from an InjectableReferenceProvider under a child of the caller's creational
 * context. get(context) wraps create and records dependents with the parent context, while
 * equality and hashing use only a fixed identifier.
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

import org.lorrerel.pollen.services.service.ChoiceService;
import org.lorrerel.pollen.services.service.PollService;

public class PollResource_Bean implements InjectableBean, Supplier {

    private final Set types;
    /**
     * Each supplier yields an InjectableReferenceProvider for one injected field and is read again
     * on every create.
     */
    private final Supplier choiceServiceProvider;
    private final Supplier mapperProvider;
    private final Supplier pollServiceProvider;

    /**
     * Suppliers arrive in the order choice service, mapper, poll service, and each is stored in
     * the field of the matching role.
     */
    public PollResource_Bean(Supplier choiceServiceSupplier, Supplier restMapperSupplier, Supplier pollServiceSupplier) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            Class beanType = Class.forName("org.lorrerel.pollen.rest.api.v2.PollResource", false, classLoader);
            this.types = Set.of( Object.class, beanType, Class.forName("org.lorrerel.pollen.rest.api.v2.api.PollApi", false, classLoader) );
            this.choiceServiceProvider = choiceServiceSupplier;
            this.mapperProvider = restMapperSupplier;
            this.pollServiceProvider = pollServiceSupplier;
        } catch ( Throwable throwable ) {
            throw sneakyThrow( throwable );
        }
    }

    @Override
    public PollResource create(CreationalContext context) {
        try {
            PollResource resource = new PollResource();
            try {
                Object provider = this.choiceServiceProvider.get();
                // A failure here stops creation before mapper and pollService are set, so a partly
                // built resource is never returned.
                resource.choiceService = ((ChoiceService) ((InjectableReferenceProvider) provider).get( CreationalContextImpl.child( (InjectableReferenceProvider) provider, context ) ));
            } catch ( RuntimeException e ) {
                throw new RuntimeException( "Error injecting org.lorrerel.pollen.services.service.ChoiceService org.lorrerel.pollen.rest.api.v2.PollResource.choiceService", e );
            }
            try {
                Object provider = this.mapperProvider.get();
                resource.mapper = ((RestMapper) ((InjectableReferenceProvider) provider).get( CreationalContextImpl.child( (InjectableReferenceProvider) provider, context ) ));
            } catch ( RuntimeException e ) {
                throw new RuntimeException( "Error injecting org.lorrerel.pollen.rest.api.v2.RestMapper org.lorrerel.pollen.rest.api.v2.PollResource.mapper", e );
            }
            try {
                Object provider = this.pollServiceProvider.get();
                resource.pollService = ((PollService) ((InjectableReferenceProvider) provider).get( CreationalContextImpl.child( (InjectableReferenceProvider) provider, context ) ));
                // The return sits inside the last try, so the resource is handed back only after
                // all three fields are set.
                return resource;
            } catch ( RuntimeException e ) {
                throw new RuntimeException( "Error injecting org.lorrerel.pollen.services.service.PollService org.lorrerel.pollen.rest.api.v2.PollResource.pollService", e );
            }
        } catch ( Exception e ) {
            // Wrapped injection errors and other runtime failures propagate as they are; checked
            // exceptions are wrapped in CreationException.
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
    public PollResource get(CreationalContext context) {
        PollResource resource = create( context );
        // Without dependent instances there is nothing for the parent context to track, so the
        // resource is returned directly.
        if ( !((CreationalContextImpl) context).hasDependentInstances() ) {
            return resource;
        }
        CreationalContextImpl.addDependencyToParent( this, resource, context );
        return resource;
    }

    @Override
    public String getIdentifier() {
        return "nhmO2Uy7SVViMH_TxVcLPrS0PQ4";
    }

    @Override
    public Set getTypes() {
        return this.types;
    }

    @Override
    public Class getBeanClass() {
        return PollResource.class;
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
        // Beans compare equal by identifier alone, so any InjectableBean reporting this string
        // matches.
        return "nhmO2Uy7SVViMH_TxVcLPrS0PQ4".equals( ((InjectableBean) other).getIdentifier() );
    }

    @Override
    public int hashCode() {
        return -1844177334;
    }

    @Override
    public String toString() {
        return Beans.toString( this );
    }

    /**
     * Rethrows any Throwable, checked or not, without declaring it, by casting to an erased type
     * parameter.
     */
    static private <E extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws E {
        throw (E) throwable;
    }
}
