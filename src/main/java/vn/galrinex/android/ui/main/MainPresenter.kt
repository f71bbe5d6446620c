/*
 * Loads the reference lists (locations, banks, operators, products and services, customer tags,
 * tables, price table, customers) from the server through the account interaction and tracks which
 * have finished. Calling loadDataFromServerAfterLogin resets the completion flags and starts every
 * request at once, so their callbacks can arrive in any order. Each callback sets its own flag,
 * and failures show a message on the view. Customers arrive in pages: 200 first, then 1000 at a
 * time. Logout and push unregistering send their results to the view's finish or error methods.
 */
package vn.galrinex.android.ui.main

import vn.galrinex.android.remote.interact.interf.IAccountInteraction
import vn.galrinex.android.remote.interact.main.BasePresenterM

class MainPresenter(view: MainContract.View, accountInteraction: IAccountInteraction) : BasePresenterM<MainContract.View>(view, accountInteraction), MainContract.Presenter {
    /**
     * Completion flags, one per list, set in both the success and error callbacks.
     */
    var isDoneGetLocationList = false
    var isDoneGetBankList = false
    var isDoneGetOperatorList = false
    var isDoneGetProductServiceList = false
    var isDoneGetTableList = false
    var isDoneGetCustomerTagList = false
    var isDoneGetCustomerList = false
    /**
     * Resuming reruns the full post-login load, flag reset included.
     */
    override fun loadDataFromServerWhenAppResume() {
        loadDataFromServerAfterLogin()
    }


    /**
     * True only when all seven flags are true.
     */
    private fun isDoneGetAllData(): Boolean {
        return (isDoneGetLocationList && isDoneGetBankList && isDoneGetOperatorList && isDoneGetProductServiceList && isDoneGetCustomerList && isDoneGetTableList && isDoneGetCustomerTagList)
    }

    // Pages through the customer list until a page comes back smaller than the limit
    private fun loadCustomerListData(dataLimitPerRequest: Int, startedOffset: Int) {
        // Each full page requests the next at offset plus limit; with limit 1000 from offset 200,
        // requests go to 200, 1200, 2200 and so on until a page holds fewer than 1000. If the
        // status is not 1 or the list is null, neither branch runs, so paging stops and the flag
        // stays false.
        subscribeHasDispose(mAccountInteraction.getCustomerList(dataLimitPerRequest, startedOffset), {
            if (it.status == 1 && it.dataListCustomer != null) {
                if (it.dataListCustomer!!.customers.size < dataLimitPerRequest) {
                    isDoneGetCustomerList = true
                    isDoneGetAllData()
                } else {
                    loadCustomerListData(dataLimitPerRequest, startedOffset + dataLimitPerRequest)
                }
            }
        }, {
            // A failure on any page still marks customer loading as finished.
            isDoneGetCustomerList = true
            getView().showMessage("Lỗi! không lấy được dữ liệu khách hàng")
        })

    }

    override fun loadDataFromServerAfterLogin() {
        // Flags are cleared before any request starts, so a repeated load does not inherit earlier
        // results.
        isDoneGetLocationList = false
        isDoneGetBankList = false
        isDoneGetOperatorList = false
        isDoneGetProductServiceList = false
        isDoneGetCustomerList = false
        isDoneGetTableList = false
        isDoneGetCustomerTagList = false

        //location list
        subscribeHasDispose(mAccountInteraction.getLocationList(), {
            isDoneGetLocationList = true
            isDoneGetAllData()
        }, {
            isDoneGetLocationList = true
            getView().showMessage("Lỗi! không lấy được dữ liệu chi nhánh ")
        })

        subscribeHasDispose(mAccountInteraction.getBanks(), {
            isDoneGetBankList = true

        }, {
            isDoneGetBankList = true
            getView().showMessage("Lỗi! không lấy được dữ liệu các tk ngân hàng ")
        })

        subscribeHasDispose(mAccountInteraction.getAllOperators(), {
            isDoneGetOperatorList = true
            isDoneGetAllData()

        }, {
            isDoneGetOperatorList = true
            getView().showMessage("Lỗi! không lấy được dữ liệu các nhân viên")
        })

        subscribeHasDispose(mAccountInteraction.getProductsAndServices(),
                {
                    isDoneGetProductServiceList = true
                    isDoneGetAllData()
                }, {
            isDoneGetProductServiceList = true
            getView().showMessage("Lỗi! không lấy được dữ liệu danh sách dịch vụ sản phẩm ")
        })

        subscribeHasDispose(mAccountInteraction.getCustomerTagList(), {

            isDoneGetCustomerTagList = true
            isDoneGetAllData()

        }, {
            isDoneGetCustomerTagList = true
            getView().showMessage("Lỗi! không lấy được dữ liệu nhóm khách hàng ")
        })

        subscribeHasDispose(mAccountInteraction.getTableList(), {
            isDoneGetTableList = true
            isDoneGetAllData()

        }, {
            isDoneGetTableList = true
            getView().showMessage("Lỗi! không lấy được dữ liệu các vị trí chỗ ")
        })


        // The price table the upgrade screen reads from the store.
        subscribeHasDispose(mAccountInteraction.getPriceTable(), {
        }, {
            getView().showMessage("Lỗi! không lấy được bảng giá ")
        })

        // The first page's contents are not read; paging always continues from offset 200 with
        // pages of 1000.
        subscribeHasDispose(mAccountInteraction.getCustomerList(200, 0), {
            loadCustomerListData(1000, 200)

        }, {
            isDoneGetCustomerList = true
            getView().showMessage("Lỗi! không lấy được dữ liệu khách hàng ")
        })

    }

    override fun logout() {
        subscribeHasDispose(mAccountInteraction.logout(),
                {
                    getView().showProgress()
                    getView().finishLogout()
                }, {
            getView().hideProgress()
            getView().errorLogout(it)

        })
    }

    override fun unRegisterNotification() {
        subscribeHasDispose(mAccountInteraction.unregisterPush(),
                {
                    getView().showProgress()
                    getView().finishLogout()
                },
                {
                    getView().hideProgress()
                    getView().errorLogout(it)
                })
    }

}
