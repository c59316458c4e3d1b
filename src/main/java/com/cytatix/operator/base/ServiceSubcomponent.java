/*
 * Per-service Dagger subcomponent with no modules, whose own binding is the Service given to its
 * builder; ServiceBindingModule registers it.
 */
package com.cytatix.operator.base;

import android.app.Service;

import dagger.BindsInstance;
import dagger.Subcomponent;

@Subcomponent
public abstract class
ServiceSubcomponent implements dagger.hilt.internal.GeneratedComponent {

    @Subcomponent.Builder
    interface ServiceSubcomponentBuilder extends dagger.hilt.android.internal.builders.ServiceComponentBuilder {
        /**
         * Binds the given Service within the subcomponent; it must be set, and not null, before
         * build().
         */
        @Override
        dagger.hilt.android.internal.builders.ServiceComponentBuilder service(@BindsInstance Service service);
    }
}
