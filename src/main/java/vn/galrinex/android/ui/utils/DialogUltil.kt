/*
 * Builds and shows modal dialogs from static helpers: three start/end date range choosers, a
 * single date picker, a time picker, and confirm or notice boxes built on the header_dialog
 * layout. Each helper creates its own AlertDialog, DatePickerDialog or TimePickerDialog, shows it
 * at once and returns the outcome through the lambdas it was given, so no state survives between
 * calls. In the range choosers, one Calendar and a mode flag are shared by two text fields and a
 * single date-set listener. The fields' text is what the confirm button finally reports. Date
 * formatting, parsing and picker limits come from DateUtils.
 */
package vn.galrinex.android.ui.utils

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import java.util.Calendar
import java.util.Date
import vn.galrinex.android.R
import vn.galrinex.android.ui.customview.text.TextViewNormal

class DialogUltil {
    companion object {
        /**
         * Shows a range chooser whose two fields start with today's text. Tapping a field opens a
         * date picker for that field. YES passes "start - end" to dialogTwobutton, and NO calls
         * dialogDateCancel. The steps are the same, line for line, as onShowDialogTimer.
         */
        @JvmStatic
        fun onShowDialogTimerCustom(context: Context, dialogTwobutton: (String) -> Unit, dialogDateCancel: () -> Unit) {
            val alert = AlertDialog.Builder(context)
            // Only a Context is given here, so the inflater is taken from the system service
            // rather than from an Activity.
            val inflater = context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialogView = inflater.inflate(R.layout.dialog_select_date, null)
            alert.setView(dialogView)

            val tvStartDate = dialogView.findViewById(R.id.tvStartDate) as TextViewNormal
            val tvEndDate = dialogView.findViewById(R.id.tvEndDate) as TextViewNormal
            // Shared by both pickers and the listener. It starts at now and keeps the last picked
            // date, so each new picker first opens on whatever was picked last, in either field.
            // For example, after choosing a start date, the end picker is built on that same day
            // before onResetDatePicker receives the end field's text.
            val cal = Calendar.getInstance()

            // 0 = picking the start date, 1 = picking the end date
            var typeDate = 0
            // A new picker is built on every tap. The !! below only unwrap this nullable captured
            // var, which was assigned on the line just before.
            var dateDialog: DatePickerDialog? = null
            // Writes year, month and day into the shared cal and keeps its time of day. It reads
            // typeDate when the date is set, not when the listener is built, so each click handler
            // must set typeDate before showing its picker or the wrong field gets the text.
            val dateSetListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                cal.set(Calendar.YEAR, year)
                cal.set(Calendar.MONTH, monthOfYear)
                cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                if (typeDate == 1) {
                    tvEndDate.text = DateUtils.dateToString(cal.time, DateUtils.PATERNDATE)
                } else {
                    tvStartDate.text = DateUtils.dateToString(cal.time, DateUtils.PATERNDATE)
                }
            }
            // Both fields start with today's text, so pressing YES without picking anything
            // reports "today - today".
            tvStartDate.text = DateUtils.dateStringToday()
            tvEndDate.text = DateUtils.dateStringToday()
            // The start picker passes an empty first argument and the end field's text as the
            // second to onSetMaxMinDateToday. It then hands the start field's text to
            // onResetDatePicker before showing.
            tvStartDate.setOnClickListener { v ->
                typeDate = 0
                dateDialog = DatePickerDialog(context, dateSetListener, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH))
                DateUtils.onSetMaxMinDateToday("", tvEndDate.text.toString(), dateDialog!!)
                DateUtils.onResetDatePicker(tvStartDate.text.toString(), dateDialog!!)
                dateDialog!!.show()
            }

            // This mirrors the start handler, with the start field's text as the first
            // onSetMaxMinDateToday argument and the end field's text given to onResetDatePicker.
            tvEndDate.setOnClickListener { v ->
                typeDate = 1
                dateDialog = DatePickerDialog(context, dateSetListener, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH))
                DateUtils.onSetMaxMinDateToday(tvStartDate.text.toString(), "", dateDialog!!)
                DateUtils.onResetDatePicker(tvEndDate.text.toString(), dateDialog!!)
                dateDialog!!.show()
            }

            // The string is built from the fields' text at the moment of the press. For example, a
            // start of "A" and an end of "B" give "A - B".
            alert.setPositiveButton("YES", DialogInterface.OnClickListener { dialog, id ->
                dialogTwobutton(tvStartDate.text.toString() + " - " + tvEndDate.text.toString())
            })
            // setCancelable(false) stops back presses and outside taps from closing the dialog, so
            // it closes through YES or NO, each of which runs its callback.
            alert.setNegativeButton("NO", DialogInterface.OnClickListener { dialog, id ->
                dialogDateCancel()
            }).setCancelable(false)
            alert.create().show()
        }

        /**
         * Opens a date picker positioned on currentDate and reports the chosen day as a Date. Days
         * before the current moment cannot be picked.
         */
        @JvmStatic
        fun showDatePickerDialog(context: Context, currentDate: Date, callBackOnSelectDate: (Date) -> Unit) {
            val cal = Calendar.getInstance()
            cal.time = currentDate
            val datePickerDialog = DatePickerDialog(context, DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
                val newCal = Calendar.getInstance()
                // clear() empties every field, so the time fields default to zero when the time is
                // computed. The reported Date is therefore local midnight of the chosen day, not
                // the current time of day.
                newCal.clear()
                newCal.set(Calendar.YEAR, year)
                newCal.set(Calendar.MONTH, month)
                newCal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                callBackOnSelectDate(newCal.time)
            }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH))
            val today = Date()
            // Uses the current instant as the lower bound, so only today and later days can be
            // picked.
            datePickerDialog.datePicker.minDate = today.time
            datePickerDialog.show()
        }

        /**
         * Opens a Holo light time picker in 24-hour mode, so the callback gets an hour from 0 to
         * 23 and a minute from 0 to 59, unchanged.
         */
        @JvmStatic
        fun showTimePickerDialog(context: Context, currentHour: Int, currentMinute: Int, callBackOnSelectTime: (hour: Int, minute: Int) -> Unit) {
            val timePicker = TimePickerDialog(context, android.R.style.Theme_Holo_Light_Dialog_NoActionBar, TimePickerDialog.OnTimeSetListener { timePicker, hour, minute ->
                callBackOnSelectTime(hour, minute)
            }, currentHour, currentMinute, true)
            timePicker.show()
        }

        /**
         * Confirm box with a yes button and a no button. Only the yes button runs dialogYes. The
         * no button and the back key just close the box.
         */
        @JvmStatic
        fun dialogTwobutton(activity: Activity, title: String?, message: String, dialogYes: () -> Unit) {
            val alert = android.app.AlertDialog.Builder(activity)
            val inflater = activity.layoutInflater
            val dialogLayout = inflater.inflate(R.layout.header_dialog, null)
            val tvTitle = dialogLayout.findViewById(R.id.tv_title) as TextViewNormal
            // Default title, replaced below when a non-null title is passed.
            tvTitle.text = "Thông báo"
            val tvMessage = dialogLayout.findViewById(R.id.tv_message) as TextViewNormal
            tvMessage.text = message
            if (title != null) {
                tvTitle.text = title
            }
            alert.setView(dialogLayout)
            alert.setPositiveButton("Có") { dialog, whichButton ->
                dialogYes()
                dialog.dismiss()
            }
            // The empty handler still adds the button. AlertDialog closes itself after any button
            // click.
            alert.setNegativeButton("Không") { dialog, whichButton ->
            }
            alert.create().show()
        }

        /**
         * Notice box with a single close button. It is cancelable, so back or an outside tap also
         * closes it and nothing is reported.
         */
        @JvmStatic
        fun dialogPermission(activity: Activity, title: String?, message: String) {
            val alert = android.app.AlertDialog.Builder(activity)
            val inflater = activity.layoutInflater
            val dialogLayout = inflater.inflate(R.layout.header_dialog, null)
            val tvTitle = dialogLayout.findViewById(R.id.tv_title) as TextViewNormal
            tvTitle.text = "Thông báo"
            val tvMessage = dialogLayout.findViewById(R.id.tv_message) as TextViewNormal
            tvMessage.text = message
            if (title != null) {
                tvTitle.text = title
            }
            alert.setView(dialogLayout)
            alert.setNegativeButton("Đóng") { dialog, whichButton ->
            }
            // Here cancelability is set on the built dialog, not on the builder as in the range
            // choosers. Both affect the shown dialog.
            val dialog = alert.create()
            dialog.setCancelable(true)
            dialog.show()
        }

        /**
         * Non-cancelable notice with one button that runs dialogYes, then dismisses. The button is
         * the only way to close it, so dialogYes always runs before it goes away.
         */
        @JvmStatic
        fun dialog401(activity: Activity, message: String, dialogYes: () -> Unit) {
            val alert = android.app.AlertDialog.Builder(activity)
            val inflater = activity.layoutInflater
            val dialogLayout = inflater.inflate(R.layout.header_dialog, null)
            val tvTitle = dialogLayout.findViewById(R.id.tv_title) as TextViewNormal
            tvTitle.text = "Thông báo"
            val tvMessage = dialogLayout.findViewById(R.id.tv_message) as TextViewNormal
            tvMessage.text = message
            alert.setView(dialogLayout)
            alert.setNegativeButton("Đồng ý") { dialog, whichButton ->
                dialogYes()
                dialog.dismiss()
            }
            val dialog = alert.create()
            dialog.setCancelable(false)
            dialog.show()
        }

        /**
         * Like dialog401, but with no callback and no title set, so tv_title keeps whatever text
         * the layout gives it.
         */
        @JvmStatic
        fun dialog401Login(activity: Activity, message: String) {
            val alert = android.app.AlertDialog.Builder(activity)
            val inflater = activity.layoutInflater
            val dialogLayout = inflater.inflate(R.layout.header_dialog, null)
            val tvMessage = dialogLayout.findViewById(R.id.tv_message) as TextViewNormal
            tvMessage.text = message
            alert.setView(dialogLayout)
            alert.setNegativeButton("Đồng ý") { dialog, whichButton ->
                dialog.dismiss()
            }
            val dialog = alert.create()
            dialog.setCancelable(false)
            dialog.show()
        }

        /**
         * Same flow as onShowDialogTimerCustom. Changes made to one are not shared with the other.
         */
        @JvmStatic
        fun onShowDialogTimer(context: Context, dialogTwobutton: (String) -> Unit, dialogDateCancel: () -> Unit) {
            val alert = AlertDialog.Builder(context)
            val inflater = context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialogView = inflater.inflate(R.layout.dialog_select_date, null)
            alert.setView(dialogView)
            val tvStartDate = dialogView.findViewById(R.id.tvStartDate) as TextViewNormal
            val tvEndDate = dialogView.findViewById(R.id.tvEndDate) as TextViewNormal
            val cal = Calendar.getInstance()

            // 0 = picking the start date, 1 = picking the end date
            var typeDate = 0
            var dateDialog: DatePickerDialog? = null
            val dateSetListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                cal.set(Calendar.YEAR, year)
                cal.set(Calendar.MONTH, monthOfYear)
                cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                if (typeDate == 1) {
                    tvEndDate.text = DateUtils.dateToString(cal.time, DateUtils.PATERNDATE)
                } else {
                    tvStartDate.text = DateUtils.dateToString(cal.time, DateUtils.PATERNDATE)
                }
            }
            tvStartDate.text = DateUtils.dateStringToday()
            tvEndDate.text = DateUtils.dateStringToday()
            tvStartDate.setOnClickListener { v ->
                typeDate = 0
                dateDialog = DatePickerDialog(context, dateSetListener, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH))
                DateUtils.onSetMaxMinDateToday("", tvEndDate.text.toString(), dateDialog!!)
                DateUtils.onResetDatePicker(tvStartDate.text.toString(), dateDialog!!)
                dateDialog!!.show()
            }

            tvEndDate.setOnClickListener { v ->
                typeDate = 1
                dateDialog = DatePickerDialog(context, dateSetListener, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH))
                DateUtils.onSetMaxMinDateToday(tvStartDate.text.toString(), "", dateDialog!!)
                DateUtils.onResetDatePicker(tvEndDate.text.toString(), dateDialog!!)
                dateDialog!!.show()
            }

            alert.setPositiveButton("YES", DialogInterface.OnClickListener { dialog, id ->
                dialogTwobutton(tvStartDate.text.toString() + " - " + tvEndDate.text.toString())
            })
            alert.setNegativeButton("NO", DialogInterface.OnClickListener { dialog, id ->
                dialogDateCancel()
            }).setCancelable(false)
            alert.create().show()
        }

        /**
         * Range chooser with "Ok" and a cancel button. The start picker is bounded through
         * onSetMaxMinDateToday. The end picker's lower bound is instead taken directly from the
         * start field's text.
         */
        @JvmStatic
        fun onShowDialogOtherTimer(context: Context, dialogTwobutton: (String) -> Unit, dialogDateCancel: () -> Unit) {
            val alert = AlertDialog.Builder(context)
            val inflater = context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialogView = inflater.inflate(R.layout.dialog_select_date, null)
            alert.setView(dialogView)
            val tvStartDate = dialogView.findViewById(R.id.tvStartDate) as TextViewNormal
            val tvEndDate = dialogView.findViewById(R.id.tvEndDate) as TextViewNormal
            val cal = Calendar.getInstance()

            // 0 = picking the start date, 1 = picking the end date
            var typeDate = 0
            var dateDialog: DatePickerDialog? = null
            val dateSetListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                cal.set(Calendar.YEAR, year)
                cal.set(Calendar.MONTH, monthOfYear)
                cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                if (typeDate == 1) {
                    tvEndDate.text = DateUtils.dateToString(cal.time, DateUtils.PATERNDATE)
                } else {
                    tvStartDate.text = DateUtils.dateToString(cal.time, DateUtils.PATERNDATE)
                }
            }
            tvStartDate.text = DateUtils.dateStringToday()
            tvEndDate.text = DateUtils.dateStringToday()
            tvStartDate.setOnClickListener { v ->
                typeDate = 0
                dateDialog = DatePickerDialog(context, dateSetListener, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH))
                DateUtils.onSetMaxMinDateToday("", tvEndDate.text.toString(), dateDialog!!)
                DateUtils.onResetDatePicker(tvStartDate.text.toString(), dateDialog!!)
                dateDialog!!.show()

            }
            tvEndDate.setOnClickListener { v ->
                typeDate = 1
                dateDialog = DatePickerDialog(context, dateSetListener, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH))
                // dateTovalid parses the start field's text into the epoch-millis minDate. If it
                // returns null, the !! throws a NullPointerException inside the click handler. The
                // start field's text therefore has to be in a form dateTovalid accepts, such as
                // today's default text or a PATERNDATE-formatted date.
                dateDialog!!.datePicker.minDate = DateUtils.dateTovalid(tvStartDate.text.toString())!!
                DateUtils.onResetDatePicker(tvEndDate.text.toString(), dateDialog!!)
                dateDialog!!.show()
            }

            // As in the other choosers, the callback gets "start - end" built from the fields'
            // current text.
            alert.setPositiveButton("Ok", DialogInterface.OnClickListener { dialog, id ->
                dialogTwobutton(tvStartDate.text.toString() + " - " + tvEndDate.text.toString())
            })
            alert.setNegativeButton("Hủy", DialogInterface.OnClickListener { dialog, id ->
                dialogDateCancel()
            }).setCancelable(false)
            alert.create().show()
        }

    }

}
