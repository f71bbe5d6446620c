/*
 * Holds one customer's picks for a booking (services, operators and seat tables) and shows each
 * pick list in its own RecyclerView inside a card. The three private selection lists are the only
 * data store: every adapter reads them through callbacks, and the selection dialogs replace their
 * contents on save. initView must run before the dialogs or getters are used, because it binds the
 * adapters and the row click listeners. Callers then read the result through
 * checkValidCreateBooking, the list getters, getName and getTableId.
 */
package vn.galrinex.android.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TableRow
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import vn.galrinex.android.R
import vn.galrinex.android.remote.model.operator.Operator
import vn.galrinex.android.remote.model.productandservice.ProductsAndServices
import vn.galrinex.android.remote.model.table.Table
import vn.galrinex.android.ui.customview.text.TextViewNormal
import vn.galrinex.android.ui.main.home.bookingmeeting.createbooking.DialogSelectSeatTable
import vn.galrinex.android.ui.main.home.bookingmeeting.createbooking.DialogSelectService
import vn.galrinex.android.ui.main.home.bookingmeeting.createbooking.OperatorSelectAdapter
import vn.galrinex.android.ui.main.home.bookingmeeting.createbooking.SeatTableSelectAdapter
import vn.galrinex.android.ui.main.home.bookingmeeting.createbooking.ServiceSelectAdapter
import vn.galrinex.android.ui.main.home.order.selectemployee.DialogEmloyee
import vn.galrinex.android.ui.utils.ViewUtils

class ServiceAndEmployeeLayout : CardView {
    /**
     * Current service picks, read live by the service adapter; entries are the same objects shown
     * in the service dialog, so their isSelect flag is shared with it.
     */
    private var listServiceSelect: MutableList<ProductsAndServices> = arrayListOf()
    private val listOperatorSelect: MutableList<Operator> = arrayListOf()
    private var listSeatTableSelect: MutableList<Table> = arrayListOf()
    /**
     * Services of type "SERVICE" for locationId from the local store; null is treated as empty
     * when the dialog opens.
     */
    private var listAllService: List<ProductsAndServices>? = null
    private var locationId: Int = 0
    /**
     * Services from the customer's cards, listed ahead of listAllService in the service dialog.
     */
    private var listCardServiceOfCustomer : List<ProductsAndServices>? = null

    /**
     * Needs a current location: the id read through !! throws NullPointerException when
     * getCurrentLocation() or its id is null.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (listAllService == null) {
            listAllService = ViewUtils.getAccountInteract(context).getLocalListProductServiceAtFreeThread(ViewUtils.getAccountInteract(getContext()).getCurrentLocation()?.id, "SERVICE")
        }
        locationId=ViewUtils.getAccountInteract(getContext()).getCurrentLocation()?.id!!
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        if (listAllService == null) {
            listAllService = ViewUtils.getAccountInteract(context).getLocalListProductServiceAtFreeThread(ViewUtils.getAccountInteract(getContext()).getCurrentLocation()?.id, "SERVICE")
        }
        locationId=ViewUtils.getAccountInteract(getContext()).getCurrentLocation()?.id!!
    }

    /**
     * Reloads the service catalogue for the new location so the next service dialog lists that
     * location's services; current picks are kept.
     */
    fun setLocationId(locationId: Int) {
        this.locationId = locationId
        listAllService = ViewUtils.getAccountInteract(context).getLocalListProductServiceAtFreeThread(locationId, "SERVICE")
    }

    fun setListCardServiceOfCustomer(listCardServiceOfCustomer: List<ProductsAndServices>?) {
        this.listCardServiceOfCustomer = listCardServiceOfCustomer
    }

    /**
     * Binds the name label, the three adapters and the click listeners; index is zero-based and
     * shown as index + 1. In create mode the existing picks are left in place, and
     * listSelectedServices and listSelectedOperators are ignored.
     */
    fun initView(index: Int, isEdit: Boolean, locationId: Int, listSelectedServices: List<ProductsAndServices>, listSelectedOperators: List<Operator>, selectedTableId: Int?) {
        this.locationId = locationId
        // Replaces the list loaded in the constructor, using the locationId just stored.
        listAllService = ViewUtils.getAccountInteract(context).getLocalListProductServiceAtFreeThread(
                locationId, "SERVICE")
        if (isEdit.not()) {
            //set tên
            findViewById<TextViewNormal>(R.id.tv_name).text = getContext().getText(R.string.customer).toString() + " " + (index + 1)
            //set list service
            findViewById<RecyclerView>(R.id.rc_service).layoutManager = LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false)
            // The adapter holds no copy: getData and getCount read listServiceSelect on each bind,
            // so later changes to the list show after a notify call.
            findViewById<RecyclerView>(R.id.rc_service).adapter = ServiceSelectAdapter(object : ServiceSelectAdapter.IServiceSelectAdapter {
                override fun onRemoveService(position: Int) {
                    // The flag is cleared before removal so the object shows as unticked when the
                    // service dialog is opened again.
                    listServiceSelect[position].isSelect = false
                    listServiceSelect.removeAt(position)
                    findViewById<RecyclerView>(R.id.rc_service).adapter?.notifyItemRemoved(position)
                }

                override fun getData(position: Int): ProductsAndServices {
                    return listServiceSelect[position]
                }

                override fun getCount(): Int {
                    return listServiceSelect.size
                }

            })
            //set list nhân viên
            findViewById<RecyclerView>(R.id.rc_employee).layoutManager = LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false)
            findViewById<RecyclerView>(R.id.rc_employee).adapter = OperatorSelectAdapter(object : OperatorSelectAdapter.IOperatorSelectAdapter {
                override fun onRemoveEmp(position: Int) {
                    // Same pattern as services: untick, remove, then notify just that row so the
                    // other rows keep their positions.
                    listOperatorSelect[position].isSelect = false
                    listOperatorSelect.removeAt(position)
                    findViewById<RecyclerView>(R.id.rc_employee).adapter?.notifyItemRemoved(position)
                }

                override fun getData(position: Int): Operator {
                    return listOperatorSelect[position]
                }

                override val count: Int get() {
                    return listOperatorSelect.size
                }

            })
            //set list seat Table
            findViewById<RecyclerView>(R.id.rc_seat_table).layoutManager = LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false)
            // Seat tables use the same live-list adapter pattern; getTableId later reads only the
            // first entry of this list.
            findViewById<RecyclerView>(R.id.rc_seat_table).adapter = SeatTableSelectAdapter(object : SeatTableSelectAdapter.ISeatTableSelectAdapter {
                override fun onRemove(position: Int) {
                    listSeatTableSelect[position].isSelect = false
                    listSeatTableSelect.removeAt(position)
                    findViewById<RecyclerView>(R.id.rc_seat_table).adapter?.notifyItemRemoved(position)
                }

                override fun getData(position: Int): Table {
                    return listSeatTableSelect[position]
                }

                override val count: Int get() {
                    return listSeatTableSelect.size
                }

            })
        } else {
            // In edit mode the selections are replaced by the given lists and table id.
            listServiceSelect.clear()
            listOperatorSelect.clear()
            listSeatTableSelect.clear()

            // Copies the given elements into the owned lists, so the caller's lists are not
            // referenced afterwards. The seat-table list stays empty here until selectedTableId is
            // looked up below.
            listServiceSelect.addAll(listSelectedServices)
            listOperatorSelect.addAll(listSelectedOperators)
            //set tên
            findViewById<TextViewNormal>(R.id.tv_name).text = getContext().getText(R.string.customer).toString() + " " + (index + 1)
            //set list service
            findViewById<RecyclerView>(R.id.rc_service).layoutManager = LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false)
            findViewById<RecyclerView>(R.id.rc_service).adapter = ServiceSelectAdapter(object : ServiceSelectAdapter.IServiceSelectAdapter {
                override fun onRemoveService(position: Int) {
                    listServiceSelect[position].isSelect = false
                    listServiceSelect.removeAt(position)
                    findViewById<RecyclerView>(R.id.rc_service).adapter?.notifyItemRemoved(position)
                }

                override fun getData(position: Int): ProductsAndServices {
                    return listServiceSelect[position]
                }

                override fun getCount(): Int {
                    return listServiceSelect.size
                }

            })
            //set list nhân viên
            findViewById<RecyclerView>(R.id.rc_employee).layoutManager = LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false)
            findViewById<RecyclerView>(R.id.rc_employee).adapter = OperatorSelectAdapter(object : OperatorSelectAdapter.IOperatorSelectAdapter {
                override fun onRemoveEmp(position: Int) {
                    listOperatorSelect[position].isSelect = false
                    listOperatorSelect.removeAt(position)
                    findViewById<RecyclerView>(R.id.rc_employee).adapter?.notifyItemRemoved(position)
                }

                override fun getData(position: Int): Operator {
                    return listOperatorSelect[position]
                }

                override val count: Int get() {
                    return listOperatorSelect.size
                }

            })
            //set list seat Table
            findViewById<RecyclerView>(R.id.rc_seat_table).layoutManager = LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false)
            findViewById<RecyclerView>(R.id.rc_seat_table).adapter = SeatTableSelectAdapter(object : SeatTableSelectAdapter.ISeatTableSelectAdapter {
                override fun onRemove(position: Int) {
                    listSeatTableSelect[position].isSelect = false
                    listSeatTableSelect.removeAt(position)
                    findViewById<RecyclerView>(R.id.rc_seat_table).adapter?.notifyItemRemoved(position)
                }

                override fun getData(position: Int): Table {
                    return listSeatTableSelect[position]
                }

                override val count: Int get() {
                    return listSeatTableSelect.size
                }

            })
        }

        // Runs in both modes. The table is appended after any existing entries, and only when the
        // local store finds it; an unknown id adds nothing.
        if (selectedTableId != null) {
            val table = ViewUtils.getAccountInteract(context).getLocalSeatTableById(selectedTableId)
            if (table != null) {
                listSeatTableSelect.add(table)
            }
        }

        //set chọn dịch vụ
        findViewById<ImageView>(R.id.imgAddService).visibility = VISIBLE
        findViewById<ImageView>(R.id.imgAddEmployee).visibility = VISIBLE
        findViewById<ImageView>(R.id.imgAddSeatTable).visibility = VISIBLE

        // The row and the plus icon open the same dialog, so either one starts a service pick.
        findViewById<TableRow>(R.id.tableRow_service).setOnClickListener {
            onShowDialogSelectService()
        }
        findViewById<ImageView>(R.id.imgAddService).setOnClickListener {
            onShowDialogSelectService()
        }
        //set chọn nhân viên
        findViewById<TableRow>(R.id.tableRow_employee).setOnClickListener {
            onShowDialogSelectOperator()
        }
        findViewById<ImageView>(R.id.imgAddEmployee).setOnClickListener {
            onShowDialogSelectOperator()
        }
        // The seat-table dialog opens from this row only; imgAddSeatTable is made visible above
        // but gets no listener here.
        findViewById<TableRow>(R.id.tableRow_position).setOnClickListener {
            onShowDialogSelectSeatTable()
        }
    }

    /**
     * Builds a fresh combined list for each opening, with card services first. Example: catalogue
     * [A, B], card services [C] and picks [B] give [C, A, B] with B ticked by id.
     */
    fun onShowDialogSelectService() {
        if (listAllService == null) {
            listAllService = mutableListOf()
        }
        val listAllServiceIncludeMemberCard : MutableList<ProductsAndServices> = mutableListOf()
        listAllServiceIncludeMemberCard.addAll(listAllService!!)
        if (!listCardServiceOfCustomer.isNullOrEmpty()) {
            listAllServiceIncludeMemberCard.addAll(0, listCardServiceOfCustomer!!)
        }
        listAllServiceIncludeMemberCard.forEach {
            // Matches by id, not by object, so a pick whose object came from an earlier list or
            // from edit mode still ticks the entry with the same id.
            if (listServiceSelect.any { service -> service.id == it.id }) {
                it.isSelect = true
            }
        }
        DialogSelectService(getContext(), listAllServiceIncludeMemberCard,
                object : DialogSelectService.CallBack {
                    override fun onSelectedService() {
                        // Rebuilds the picks from the ticked flags in combined-list order. In the
                        // example above, ticking C as well gives picks [C, B].
                        listServiceSelect.clear()
                        listAllServiceIncludeMemberCard.forEach {
                            if (it.isSelect) {
                                listServiceSelect.add(it)
                            }
                        }
                        findViewById<RecyclerView>(R.id.rc_service).adapter?.notifyDataSetChanged()
                    }

                    override fun onCancelService() {
                        listAllServiceIncludeMemberCard.forEach {
                            // Undoes ticks made in the dialog: each entry stays ticked only if
                            // listServiceSelect contains it (by equals).
                            it.isSelect = listServiceSelect.contains(it)
                        }
                        findViewById<RecyclerView>(R.id.rc_service).adapter?.notifyDataSetChanged()
                    }

                }).also { it.setCanceledOnTouchOutside(false) }.show()
    }

    fun onShowDialogSelectOperator() {
        // The dialog gets its own list object holding the current operators, so the picks change
        // only through onCloseAndSave.
        val list: MutableList<Operator> = ArrayList()
        list.addAll(listOperatorSelect)

        DialogEmloyee(getContext(), list, this.locationId, "MULTI_SELECT", object : DialogEmloyee.CallBack {
            override fun onCloseAndSave(selectedOperatorList: List<Operator>) {
                // Save replaces the whole operator selection with the dialog's result, in the
                // dialog's order.
                listOperatorSelect.clear()
                listOperatorSelect.addAll(selectedOperatorList)
                findViewById<RecyclerView>(R.id.rc_employee).adapter?.notifyDataSetChanged()
            }

            // Cancel keeps the previous operators unchanged.
            override fun onCancel() {
                //do nothing
            }

        }).also { it.setCanceledOnTouchOutside(false) }.show()
    }

    fun onShowDialogSelectSeatTable() {
        // As with operators, a separate list object is passed, and the picks are replaced only on
        // save.
        val list: MutableList<Table> = ArrayList()
        list.addAll(listSeatTableSelect)
        DialogSelectSeatTable(getContext(), list, this.locationId,
                object : DialogSelectSeatTable.CallBack {
                    override fun onCloseAndSave(selectedSeatTableList: MutableList<Table>) {
                        // The saved list may hold several tables, but getTableId reports only the
                        // first.
                        listSeatTableSelect.clear()
                        listSeatTableSelect.addAll(selectedSeatTableList)
                        findViewById<RecyclerView>(R.id.rc_seat_table).adapter?.notifyDataSetChanged()
                    }

                    override fun onCancel() {
                        //do nothing
                    }

                }).also { it.setCanceledOnTouchOutside(false) }.show()
    }

    /**
     * A booking needs at least one service and one operator; a seat table is optional.
     */
    fun checkValidCreateBooking(): Boolean {
        return listServiceSelect.size > 0 && listOperatorSelect.size > 0
    }

    /**
     * Returns the live backing list typed as List, so later edits in this view show up in the
     * returned reference.
     */
    fun getListServiceSelect(): List<ProductsAndServices> {
        return listServiceSelect
    }

    fun getListOperatorSelect(): List<Operator> {
        return listOperatorSelect
    }

    /**
     * Reads back the label set in initView, which is the customer string followed by index + 1;
     * index 0 gives a label ending in " 1".
     */
    fun getName(): String {
        return findViewById<TextViewNormal>(R.id.tv_name).text.toString()
    }

    /**
     * Returns the id of the first selected table, or null when none is selected; with tables [T5,
     * T7] the result is T5's id.
     */
    fun getTableId() : Int? {
        return if (listSeatTableSelect.size > 0) {
            listSeatTableSelect[0].id
        } else {
            null
        }
    }
}
