/*
 * Shows the transporter's profile as read from preferences. A JSON string stored under
 * "transporterDetails" is parsed into TransporterData and copied into the form. The owner checkbox
 * follows the "ownerOperated" int. Name, mobile and the owner checkbox are read-only in every
 * case. When saved details exist, loadTransporterData also locks the other filled fields and the
 * phone-type radios, and it withdraws the options menu that onCreate enabled.
 */
package com.app.tvs.newapplication.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.app.tvs.newapplication.R;
import com.app.tvs.newapplication.data.TransporterData;
import com.app.tvs.newapplication.utils.PreferencesUtils;
import com.google.gson.Gson;

public class TransporterFragment extends Fragment {
    private PreferencesUtils preferencesUtils;

    private EditText editTextName;
    private EditText editTextMobile;
    private EditText editTextState;
    private EditText editTextCity;
    private EditText editTextArea;
    private EditText editTextTinNumber;
    private EditText editTextPANNumber;
    private EditText editTextCountry;
    private EditText editTextAddress;
    private EditText editTextPincode;
    private CheckBox checkBoxOwner;
    private RadioButton radioButtonSmartPhone;
    private RadioButton radioButtonOrdinaryPhone;
    private RadioGroup radioGroupMobileType;
    private Gson gson = new Gson();

    public TransporterFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The menu is enabled by default. loadTransporterData turns it off, so the fragment adds
        // menu items only when no saved details were found.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_transporter, container, false);
        preferencesUtils = new PreferencesUtils(getContext());

        editTextName=(EditText) rootView.findViewById(R.id.txt_name);
        editTextMobile=(EditText) rootView.findViewById(R.id.txt_mobile);
        editTextState=(EditText) rootView.findViewById(R.id.txt_state);
        editTextCity=(EditText) rootView.findViewById(R.id.txt_city);
        editTextArea=(EditText) rootView.findViewById(R.id.txt_area);
        editTextAddress=(EditText) rootView.findViewById(R.id.txt_address);
        editTextPincode=(EditText) rootView.findViewById(R.id.txt_pin);
        editTextTinNumber=(EditText) rootView.findViewById(R.id.txt_tin);
        editTextPANNumber=(EditText) rootView.findViewById(R.id.txt_pan);
        editTextCountry=(EditText) rootView.findViewById(R.id.txt_country);
        checkBoxOwner=(CheckBox) rootView.findViewById(R.id.checkBox_owner);
        radioGroupMobileType=(RadioGroup)rootView.findViewById(R.id.radio_mobileType);
        radioButtonSmartPhone=(RadioButton)rootView.findViewById(R.id.radio_smartPhone);
        radioButtonOrdinaryPhone=(RadioButton)rootView.findViewById(R.id.radio_ordinaryPhone);

        // These three controls can't be edited whether or not saved details exist.
        editTextName.setFocusable(false);
        editTextMobile.setFocusable(false);
        checkBoxOwner.setFocusable(false);
        checkBoxOwner.setClickable(false);

        // Only the value 1 checks the box; any other stored value leaves it unchecked.
        if(preferencesUtils.getInt("ownerOperated")==1){
            checkBoxOwner.setChecked(true);
        }else {
            checkBoxOwner.setChecked(false);
        }

        String prefTransDetail = preferencesUtils.getString("transporterDetails");

        // When parsing yields null, no fields are filled and the form stays editable apart from
        // the controls locked above.
        TransporterData data = gson.fromJson(prefTransDetail, TransporterData.class);
        if (data != null) {
            loadTransporterData(data);
        }

        return rootView;
    }

    /**
     * Uses the views bound in onCreateView, so it must run after that method has set them.
     */
    public void loadTransporterData(TransporterData data){
        setHasOptionsMenu(false);

        editTextName.setText(data.getName());
        editTextMobile.setText(data.getMobile());
        editTextState.setText(data.getState());
        editTextCity.setText(data.getCity());
        editTextArea.setText(data.getArea());
        editTextTinNumber.setText(data.getTin());
        editTextPANNumber.setText(data.getPan());
        editTextAddress.setText(data.getAddress());
        editTextPincode.setText(data.getPin());

        // After saved data is shown, these fields become read-only as well.
        editTextState.setFocusable(false);
        editTextCity.setFocusable(false);
        editTextArea.setFocusable(false);
        editTextTinNumber.setFocusable(false);
        editTextPANNumber.setFocusable(false);
        editTextAddress.setFocusable(false);
        editTextPincode.setFocusable(false);

        radioButtonSmartPhone.setClickable(false);
        radioButtonOrdinaryPhone.setClickable(false);

        // A mobile type of 1 selects the smart-phone radio and any other value selects the
        // ordinary-phone radio. Neither radio can be changed by tapping.
        if(data.getMobileType()==1){
            radioButtonSmartPhone.setChecked(true);
        }else{
            radioButtonOrdinaryPhone.setChecked(true);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}
