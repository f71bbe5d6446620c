/*
 * Declares accessor pairs for a price table: a nullable Integer id and one linked object for each
 * of five plan tiers, namely trial, silver, gold, platinum and diamond.
 */
package io.realm;

import vn.galrinex.android.remote.model.account.DataPriceDiamond;
import vn.galrinex.android.remote.model.account.DataPriceGold;
import vn.galrinex.android.remote.model.account.DataPricePlatinum;
import vn.galrinex.android.remote.model.account.DataPriceSilver;
import vn.galrinex.android.remote.model.account.DataPriceTrial;

public interface vn_galrinex_android_remote_model_account_DataListPriceTableRealmProxyInterface {
    public Integer realmGet$id();
    public void realmSet$id(Integer value);
    /**
     * Each tier has its own type, although all five share the same fields (id, name, price and
     * five limits), so code that walks every tier must call each getter separately.
     */
    public DataPriceTrial realmGet$dataTrial();
    public void realmSet$dataTrial(DataPriceTrial value);
    public DataPriceSilver realmGet$dataSilver();
    public void realmSet$dataSilver(DataPriceSilver value);
    public DataPriceGold realmGet$dataGold();
    public void realmSet$dataGold(DataPriceGold value);
    public DataPricePlatinum realmGet$dataPlatinum();
    public void realmSet$dataPlatinum(DataPricePlatinum value);
    public DataPriceDiamond realmGet$dataDiamond();
    public void realmSet$dataDiamond(DataPriceDiamond value);
}
