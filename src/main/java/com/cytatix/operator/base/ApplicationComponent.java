/*
 * Declares the root Dagger component. It is scoped @Singleton, assembles the app's modules, and
 * exposes the members of each interface it implements, such as AppInjector and ManagerProvider, as
 * its own methods. Dagger builds the concrete component from this abstract class.
 */
package com.cytatix.operator.base;

import com.cytatix.operator.inject.ManagerProvider;
import com.cytatix.operator.inject.module.AppModule;
import com.cytatix.operator.inject.module.ManagerModule;
import com.cytatix.operator.inject.module.OfflineModule;
import com.cytatix.operator.inject.module.PrintTemplateModule;

import dagger.Component;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import javax.inject.Singleton;

/**
 * ServiceBindingModule here registers ServiceSubcomponent as a child. If a binding is needed that
 * no listed module or its includes can supply, the Dagger build stops.
 */
@Component(
        modules = {
                AppModule.class,
                ApplicationContextModule.class,
                PrintTemplateModule.class
                , HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
                FragmentBuilderModule.class,
                ServiceBindingModule.class, ManagerModule.class, OfflineModule.class
        })
@Singleton
public abstract class ApplicationComponent implements
        AppInjector,
        ManagerProvider, dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {

}
