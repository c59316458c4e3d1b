package com.cytatix.operator.widget.nestlistview;

/**
 * The adapter a NestFullListView is given: its item views are laid out from it. The list view
 * takes it only to reset its item views, so it declares no members.
 */
public abstract class NestFullAdapter {
}
