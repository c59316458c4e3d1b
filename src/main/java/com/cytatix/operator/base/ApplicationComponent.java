package com.cytatix.operator.base;

import com.cytatix.operator.inject.ManagerProvider;
import com.cytatix.operator.inject.module.AppModule;
import com.cytatix.operator.inject.module.ManagerModule;
import com.cytatix.operator.inject.module.OfflineModule;
import com.cytatix.operator.inject.module.PrintTemplateModule;

import dagger.Component;
import dagger.hilt.android.flags.b_2;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import javax.inject.Singleton;

@Component(
        modules = {
                AppModule.class,
                ApplicationContextModule.class,
                PrintTemplateModule.class
                , b_2.class,
                FragmentBuilderModule.class,
                ServiceBindingModule.class, ManagerModule.class, OfflineModule.class
        })
@Singleton
public abstract class ApplicationComponent implements
        AppInjector,
        ManagerProvider, dagger.hilt.android.flags.a_2.a_3, dagger.hilt.android.internal.managers.b_2.b_3, n7.a_2 {

}
