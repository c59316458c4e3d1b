/*
 * Declares no members, so nothing can be created or called through it.
 */
package com.cytatix.operator.biz.bulletin.contract;

public final class ContractListPresenterFactory {
}
