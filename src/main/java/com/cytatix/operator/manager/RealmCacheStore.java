/*
 * Keeps a single shared manager that supplies the corp-specific Realm settings its base class
 * needs: the corp id from the current session, schema version 10, and a migration that upgrades
 * older local databases step by step. `configCorpRealm` runs the base configuration first and
 * then, only when a corp id is present, asks `DataManager` to migrate list formats. The migration
 * is a ladder of version checks. Each step adds or reshapes tables and then advances `oldVersion`,
 * so one call carries an old database through every later step in order.
 */
package com.cytatix.operator.manager;

import app.callback.RealmHelper;
import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

/**
 * Realm数据库版本升级记录
 */
public class RealmCacheStore extends SyncSchemaManager {
    /**
     * Volatile so that a thread reading a non-null value in the unlocked check of `getInstance`
     * also sees the fully constructed object.
     */
    private static volatile RealmCacheStore instance;

    /**
     * Lazily creates the one instance with double-checked locking. After the first call, every
     * call returns the same object without taking the lock.
     */
    public static RealmCacheStore getInstance() {
        // Fast path with no lock once the instance exists.
        if (instance == null) {
            synchronized (RealmCacheStore.class) {
                // Checked again under the lock because two threads may both have seen null above.
                // Only the first one to enter creates the instance.
                if (instance == null) {
                    instance = new RealmCacheStore();
                }
            }
        }
        return instance;
    }


    @Override
    public void configCorpRealm() {
        super.configCorpRealm();
        // A corp id of 0 from the session skips the list-format migration. Any other id triggers
        // it, after the base configuration has finished.
        if (getCorpId() != 0) {
            DataManager.getInstance().migrateListFormat();
        }
    }

    /**
     * Private so that `getInstance` is the only way to obtain the manager.
     */
    private RealmCacheStore() {
    }

    @Override
    protected long getCorpId() {
        // Read from the current session on each call, so the value follows whichever session is
        // active at that moment.
        return SessionManager.getInstance().getSession().getCorpId();
    }

    @Override
    protected RealmMigration getMigration() {
        return new SchemaMigration();
    }

    @Override
    protected int getSchemaVersion() {
        // Target version of the schema. The last migration step, for version 9, brings a database
        // up to this value.
        return 10;
    }

    /**
     * Realm数据库的升级
     */

    private class SchemaMigration implements RealmMigration {

        /**
         * Steps run in ascending order because each one matches an exact version and then
         * increments `oldVersion` for the next check. For example, a stored version of 3 runs the
         * steps for 3, 4, 5, 6, 7, 8 and 9 in one pass. A starting version outside 1 to 9 matches
         * no step, so nothing here changes the schema.
         */
        @Override
        public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
            RealmSchema schema = realm.getSchema();
            // Each `RealmSessionExt` step adds new columns only. Existing rows keep their data and
            // get the default value for each new column.
            if (oldVersion == 1) {
                schema.get("RealmSessionExt")
                        .addField("corpName", String.class);
                oldVersion++;
            }

            if (oldVersion == 2) {
                schema.get("RealmSessionExt")
                        .addField("portStatus", int.class);
                oldVersion++;
            }

            if (oldVersion == 3) {
                schema.get("RealmSessionExt")
                        .addField("expireTime", long.class);
                schema.get("RealmSessionExt")
                        .addField("expireType", int.class);
                oldVersion++;
            }

            if (oldVersion == 4) {
                // The earlier `RealmCustomer` and `RealmStaff` tables are dropped only if present.
                // This lets the `create` calls further down define them again with just an id key
                // and a `data` string.
                if (schema.get("RealmCustomer") != null) {
                    schema.remove("RealmCustomer");
                }

                if (schema.get("RealmStaff") != null) {
                    schema.remove("RealmStaff");
                }

                // The trailing semicolon on its own line follows the builder-chain style used
                // throughout this migration.
                schema.get("RealmSessionExt")
                        .addField("whiteSnStatus", int.class)
                ;

                //本地商品和商品分类
                schema.create("RealmLocalProduct")
                        .addField("id", long.class, FieldAttribute.PRIMARY_KEY)
                        .addField("data", String.class)
                        .addField("spec", String.class)
                ;
                // Like most tables created here, this one stores its record as a single `data`
                // string under a long primary key.
                schema.create("RealmCategory")
                        .addField("id", long.class, FieldAttribute.PRIMARY_KEY)
                        .addField("data", String.class)
                ;

                //本地租户，员工，门店，仓库，客户信息
                schema.create("RealmCustomer")
                        .addField("id", long.class, FieldAttribute.PRIMARY_KEY)
                        .addField("data", String.class)
                ;

                //租户最后更新信息
                schema.create("RealmLastData")
                        .addField("id", long.class, FieldAttribute.PRIMARY_KEY)
                        .addField("corpModifyTime", long.class)
                        .addField("corpLastId", long.class)
                        .addField("staffModifyTime", long.class)
                        .addField("staffLastId", long.class)
                        .addField("storeModifyTime", long.class)
                        .addField("storeLastId", long.class)
                        .addField("warehouseModifyTime", long.class)
                        .addField("warehouseLastId", long.class)
                        .addField("customerModifyTime", long.class)
                        .addField("customerLastId", long.class)
                        .addField("productModifyTime", long.class)
                        .addField("productLastId", long.class)
                        .addField("categoryModifyTime", long.class)
                        .addField("categoryLastId", long.class)
                        .addField("corpFirstSync", boolean.class)
                        .addField("staffFirsSync", boolean.class)
                        .addField("storeFirsSync", boolean.class)
                        .addField("warehouseFirsSync", boolean.class)
                        .addField("customerFirsSync", boolean.class)
                        .addField("productFirsSync", boolean.class)
                        .addField("categoryFirsSync", boolean.class)
                ;

                // `RealmStaff` is created again here because it was removed at the start of this
                // step.
                schema.create("RealmStaff")
                        .addField("id", long.class, FieldAttribute.PRIMARY_KEY)
                        .addField("data", String.class)
                ;
                schema.create("RealmStore")
                        .addField("id", long.class, FieldAttribute.PRIMARY_KEY)
                        .addField("data", String.class)
                ;
                schema.create("RealmWarehouse")
                        .addField("id", long.class, FieldAttribute.PRIMARY_KEY)
                        .addField("data", String.class)
                ;

                // `RealmOrder` keeps its whole order in one `order` string column rather than a
                // `data` column.
                schema.create("RealmOrder")
                        .addField("id", long.class, FieldAttribute.PRIMARY_KEY)
                        .addField("order", String.class)
                ;

                // Unlike the single-string tables, a sale order spreads its parts over separate
                // columns: ids and modes as numbers, nested pieces as strings.
                schema.create("RealmSaleOrder")
                        .addField("id", long.class, FieldAttribute.PRIMARY_KEY)
                        .addField("deliveryMode", int.class)
                        .addField("financeFlows", String.class)
                        .addField("operations", String.class)
                        .addField("products", String.class)
                        .addField("saleEntity", String.class)
                        .addField("warehouseId", long.class)
                        .addField("orderNo", String.class)
                ;


                // Advancing to 5 lets the next step extend `RealmLastData`, which exists only from
                // this point on.
                oldVersion++;
            }

            // Relies on `RealmLastData` having been created by the version 4 step, either earlier
            // in this same call or in an earlier run.
            if (oldVersion == 5) {
                //客户标签最后更新信息
                schema.get("RealmLastData")
                        .addField("customerTagFirsSync", boolean.class)
                        .addField("customerTagLastId", long.class)
                        .addField("customerTagModifyTime", long.class)
                        //地区
                        .addField("countryFirsSync", boolean.class)
                        .addField("countryLastId", long.class)
                        .addField("countryVersion", int.class)
                        .addField("provinceFirsSync", boolean.class)
                        .addField("provinceLastId", long.class)
                        .addField("provinceVersion", int.class)
                        .addField("cityFirsSync", boolean.class)
                        .addField("cityLastId", long.class)
                        .addField("cityVersion", int.class)
                        .addField("districtFirsSync", boolean.class)
                        .addField("districtLastId", long.class)
                        .addField("districtVersion", int.class)
                        .transform(schema1 -> {
                            // New boolean columns would start as false. The transform sets all
                            // five new `FirsSync` flags to true on every existing `RealmLastData`
                            // row.
                            schema1.set("districtFirsSync", true);
                            schema1.set("cityFirsSync", true);
                            schema1.set("provinceFirsSync", true);
                            schema1.set("countryFirsSync", true);
                            schema1.set("customerTagFirsSync", true);
                        })
                ;

                // Region tables form a chain. Each province, city and district row holds the id of
                // its parent country, province or city.
                schema.create("RealmCountry")
                        .addField("id", long.class, FieldAttribute.PRIMARY_KEY)
                        .addField("data", String.class)
                ;
                schema.create("RealmProvince")
                        .addField("id", long.class, FieldAttribute.PRIMARY_KEY)
                        .addField("countryId", long.class)
                        .addField("data", String.class)
                ;
                schema.create("RealmCity")
                        .addField("id", long.class, FieldAttribute.PRIMARY_KEY)
                        .addField("provinceId", long.class)
                        .addField("data", String.class)
                ;
                schema.create("RealmDistrict")
                        .addField("id", long.class, FieldAttribute.PRIMARY_KEY)
                        .addField("cityId", long.class)
                        .addField("data", String.class)
                ;
                schema.create("RealmCustomerTag")
                        .addField("id", long.class, FieldAttribute.PRIMARY_KEY)
                        .addField("data", String.class)
                ;
                oldVersion++;
            }

            if (oldVersion == 6) {
                // `RealmLocalProduct` was created in the version 4 step, so this step has to run
                // after it.
                schema.get("RealmLocalProduct").addField("skuModels", String.class);

                // Created here so that the version 7 step can add its second flag column to it.
                schema.create("RealmOfflineVersion")
                        .addField("id", long.class, FieldAttribute.PRIMARY_KEY)
                        .addField("upgrade743", boolean.class)
                ;
                oldVersion++;
            }

            // Both tables touched here depend on earlier steps: `RealmLocalProduct` comes from
            // version 4 and `RealmOfflineVersion` from version 6.
            if (oldVersion == 7) {
                schema.get("RealmLocalProduct").addField("barcodeList", String.class);
                schema.get("RealmOfflineVersion").addField("upgrade750", boolean.class);

                oldVersion++;
            }

            // Creates `RealOrderTemp`, which the version 9 step then extends.
            if (oldVersion == 8) {
                schema.create("RealOrderTemp")
                        .addField("id", long.class, FieldAttribute.PRIMARY_KEY)
                        .addField("timestamp", long.class)
                        .addField("order", String.class);
                oldVersion++;
            }

            // The final step leaves `oldVersion` at 9, since no later check follows it.
            if (oldVersion == 9) {
                // Needs the `RealOrderTemp` table created by the version 8 step.
                schema.get("RealOrderTemp")
                        .addField("searchProduct", String.class);
                // These temp tables share one layout: a long primary key, a `timestamp`, and a
                // single string holding the record.
                schema.create("RealCustomerTemp")
                        .addField("id", long.class, FieldAttribute.PRIMARY_KEY)
                        .addField("timestamp", long.class)
                        .addField("customer", String.class);
                schema.create("RealStockOrderTemp")
                        .addField("id", long.class, FieldAttribute.PRIMARY_KEY)
                        .addField("timestamp", long.class)
                        .addField("order", String.class);
                schema.create("ReaDeliveryOrderTemp")
                        .addField("id", long.class, FieldAttribute.PRIMARY_KEY)
                        .addField("timestamp", long.class)
                        .addField("order", String.class);
                schema.create("RealTransferOrderTemp")
                        .addField("id", long.class, FieldAttribute.PRIMARY_KEY)
                        .addField("timestamp", long.class)
                        .addField("order", String.class);
            }

        }
    }
}
