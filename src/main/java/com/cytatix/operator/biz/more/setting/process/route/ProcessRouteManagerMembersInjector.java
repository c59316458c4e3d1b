package com.cytatix.operator.biz.more.setting.process.route;

import com.cytatix.operator.manager.CorporationManager;

import dagger.MembersInjector;

/**
 * Sets fields directly, so corporationManager and listPresenter must stay non-private in
 * ProcessRouteManagerActivity and keep these names.
 */
public final class ProcessRouteManagerMembersInjector implements MembersInjector<ProcessRouteManagerActivity> {
    public static void injectManager(ProcessRouteManagerActivity processRouteManagerActivity, CorporationManager corporationManager) {
        processRouteManagerActivity.corporationManager = corporationManager;
    }

    public static void injectPresenter(ProcessRouteManagerActivity processRouteManagerActivity, ProcessRouteListPresenter processRouteListPresenter) {
        processRouteManagerActivity.listPresenter = processRouteListPresenter;
    }
}
