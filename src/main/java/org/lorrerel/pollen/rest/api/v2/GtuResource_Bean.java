/*
 * Registers GtuResource with the Quarkus ArC container as an injectable bean whose one dependency
 * is the gtuService field. The constructor fixes the bean's type set. Each get(context) call runs
 * create, which asks the stored supplier for an InjectableReferenceProvider and pulls a GtuService
 * from it under a child of the caller's creational context. Equality and hashing depend only on a
 * fixed identifier string.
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

import org.lorrerel.pollen.services.service.GtuService;

public class GtuResource_Bean implements InjectableBean, Supplier {

    private final Set types;
    private final Supplier gtuServiceProvider;

    public GtuResource_Bean(Supplier gtuServiceSupplier) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            Class beanType = Class.forName("org.lorrerel.pollen.rest.api.v2.GtuResource", false, classLoader);
            // Set.of gives an immutable set and would throw on duplicate entries, which the three
            // distinct classes here avoid.
            this.types = Set.of( Object.class, beanType, Class.forName("org.lorrerel.pollen.rest.api.v2.api.GtuApi", false, classLoader) );
            this.gtuServiceProvider = gtuServiceSupplier;
        } catch ( Throwable throwable ) {
            throw sneakyThrow( throwable );
        }
    }

    @Override
    public GtuResource create(CreationalContext context) {
        try {
            GtuResource resource = new GtuResource();
            try {
                Object provider = this.gtuServiceProvider.get();
                // Any RuntimeException from the provider is rewrapped below with a message naming
                // the field, so the cause chain shows which injection failed.
                resource.gtuService = ((GtuService) ((InjectableReferenceProvider) provider).get( CreationalContextImpl.child( (InjectableReferenceProvider) provider, context ) ));
                return resource;
            } catch ( RuntimeException e ) {
                throw new RuntimeException( "Error injecting org.lorrerel.pollen.services.service.GtuService org.lorrerel.pollen.rest.api.v2.GtuResource.gtuService", e );
            }
        } catch ( Exception e ) {
            if ( e instanceof RuntimeException ) {
                throw (RuntimeException) e;
            }
            // Reached only for checked exceptions, since runtime ones were rethrown just above.
            throw new CreationException( e );
        }
    }

    @Override
    public Object get() {
        // As a Supplier the bean hands back itself, so it can be passed wherever a supplier of
        // this bean is expected.
        return this;
    }

    @Override
    public GtuResource get(CreationalContext context) {
        GtuResource resource = create( context );
        if ( !((CreationalContextImpl) context).hasDependentInstances() ) {
            return resource;
        }
        // Dependents created during injection are recorded with the parent context so they are
        // tracked together with this resource.
        CreationalContextImpl.addDependencyToParent( this, resource, context );
        return resource;
    }

    @Override
    public String getIdentifier() {
        return "TxvYfqyk1PjyDsoR-pay1F55ML0";
    }

    @Override
    public Set getTypes() {
        return this.types;
    }

    @Override
    public Class getBeanClass() {
        return GtuResource.class;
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
        return "TxvYfqyk1PjyDsoR-pay1F55ML0".equals( ((InjectableBean) other).getIdentifier() );
    }

    @Override
    public int hashCode() {
        // A constant, so the hash never varies with state, matching equals, which looks only at
        // the identifier.
        return -514370275;
    }

    @Override
    public String toString() {
        return Beans.toString( this );
    }

    static private <E extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws E {
        throw (E) throwable;
    }
}
