/*
 * Builds VoterListResource instances for the Quarkus ArC container. The constructor records the
 * bean's types and the suppliers of its two dependencies. create instantiates the resource and
 * fills its mapper and voterListService fields from those suppliers. get(CreationalContext) wraps
 * create and registers the instance with its parent context when dependents were created. Equality
 * and hashing rest on a fixed identifier string, so any InjectableBean reporting the same
 * identifier compares equal.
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

import org.lorrerel.pollen.services.service.VoterListService;

public class VoterListResource_Bean implements InjectableBean, Supplier {
	/**
	 * Object, VoterListResource and VoterListApi: the types under which this bean can be looked
	 * up.
	 */
	private final Set types;
	private final Supplier mapperProvider;
	private final Supplier voterListServiceProvider;

	public VoterListResource_Bean(final Supplier restMapperSupplier, final Supplier voterListServiceSupplier) {
		try {
			ClassLoader loader = Thread.currentThread().getContextClassLoader();
			Class objectType = Object.class;
			// Loaded by name through the context class loader, with false so the class is not
			// initialised yet.
			Class resourceType = Class.forName("org.lorrerel.pollen.rest.api.v2.VoterListResource", false, loader);
			this.types = Set.<Class>of(objectType, resourceType, Class.forName("org.lorrerel.pollen.rest.api.v2.api.VoterListApi", false, loader));
			this.mapperProvider = restMapperSupplier;
			this.voterListServiceProvider = voterListServiceSupplier;
		} catch (Throwable thrown) {
			// Any failure, including a checked ClassNotFoundException, is rethrown unwrapped
			// through the helper below.
			throw rethrow(thrown);
		}
	}

	public VoterListResource create(CreationalContext creationalcontext) {
		try {
			VoterListResource instance = new VoterListResource();
			try {
				Object reference = this.mapperProvider.get();
				// Each supplier yields an InjectableReferenceProvider. A child creational context
				// ties any dependent objects made for this field to the new instance's context.
				instance.mapper = (RestMapper)((InjectableReferenceProvider)reference).get(CreationalContextImpl.child((InjectableReferenceProvider)reference, creationalcontext));
			} catch (RuntimeException e) {
				// The wrapper names the target field, so an injection failure points at the exact
				// field that could not be filled.
				throw new RuntimeException("Error injecting org.lorrerel.pollen.rest.api.v2.RestMapper org.lorrerel.pollen.rest.api.v2.VoterListResource.mapper", e);
			}
			try {
				Object reference = this.voterListServiceProvider.get();
				instance.voterListService = (VoterListService)((InjectableReferenceProvider)reference).get(CreationalContextImpl.child((InjectableReferenceProvider)reference, creationalcontext));
				// The instance is returned only after both fields are set, with mapper injected
				// before voterListService.
				return instance;
			} catch (RuntimeException e) {
				throw new RuntimeException("Error injecting org.lorrerel.pollen.services.service.VoterListService org.lorrerel.pollen.rest.api.v2.VoterListResource.voterListService", e);
			}
		} catch (Exception exception) {
			// Runtime exceptions, including the wrappers above, pass through unchanged; only
			// checked exceptions become CreationException.
			if (exception instanceof RuntimeException) {
				throw (RuntimeException)exception;
			} else {
				throw new CreationException(exception);
			}
		}
	}

	public Object get() {
		// The Supplier view returns the bean object itself, not a resource instance.
		return this;
	}

	public VoterListResource get(CreationalContext creationalcontext) {
		VoterListResource instance = this.create(creationalcontext);
		// When creation produced no dependent instances there is nothing to release later, so the
		// parent context is not touched.
		if (!((CreationalContextImpl)creationalcontext).hasDependentInstances()) {
			return instance;
		} else {
			CreationalContextImpl.addDependencyToParent(this, instance, creationalcontext);
			return instance;
		}
	}

	public String getIdentifier() {
		return "q3IQZgJv3kP4DgGTCyqqQDngeFE";
	}

	public Set getTypes() {
		return this.types;
	}

	public Class getBeanClass() {
		return VoterListResource.class;
	}

	public boolean isSuppressed() {
		return false;
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		} else if (obj == null) {
			return false;
		} else if (!(obj instanceof InjectableBean)) {
			return false;
		} else {
			InjectableBean that = (InjectableBean)obj;
			return "q3IQZgJv3kP4DgGTCyqqQDngeFE".equals(that.getIdentifier());
		}
	}

	public int hashCode() {
		// A constant hash stays consistent with equals, which compares only the identifier.
		return 1031305907;
	}

	public String toString() {
		return Beans.toString(this);
	}

	// Rethrows any throwable, checked or not, without wrapping it
	private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
		throw (T)x;
	}
}
