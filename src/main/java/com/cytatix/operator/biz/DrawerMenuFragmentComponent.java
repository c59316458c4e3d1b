/*
 * Declares the one call InjectableBindingFragment uses to inject a DrawerMenuFragment.
 */
package com.cytatix.operator.biz;

public interface DrawerMenuFragmentComponent {
    void injectDrawerMenuFragment(DrawerMenuFragment drawerMenuFragment);
}
