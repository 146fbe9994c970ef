/*
 * Lets the user pick an opening from a spinner and type a bid quantity, shows the resulting bid
 * amount, and checks the quantity when Bid is pressed. onCreateView binds the views and the button
 * listener, and onViewCreated adds a spinner listener and a text watcher. Both listeners call
 * showBidAmount, which multiplies the typed quantity by the share value currently shown in
 * textViewShareValue. That text view is the state the two listeners share.
 */
package com.nornerix.mbankcore.share;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.math.BigInteger;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.nornerix.mbankcore.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class ShareOpenningsFragment extends Fragment {

    Spinner spinnerOpennings;
    EditText editTextBidQuantity;
    Button buttonBid;
    TextView textViewOpeningType, textViewShareValue, textTextBidAmount;


    public ShareOpenningsFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_share_opennings, container, false);
        spinnerOpennings = view.findViewById(R.id.spinnerOpennings);
        textViewOpeningType = view.findViewById(R.id.textViewOpeningType);
        textViewShareValue = view.findViewById(R.id.textViewShareValue);
        editTextBidQuantity = view.findViewById(R.id.editTextBidQuantity);
        textTextBidAmount = view.findViewById(R.id.textTextBidAmount);
        buttonBid = view.findViewById(R.id.buttonBid);

        buttonBid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addBid();
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //add spinner listener
        spinnerOpennings.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the entry with no share value. Positions 1 and 2 set fixed values
                // of 1400 and 100, and any other position leaves the labels as they were.
                switch (position) {
                    case 0:
                        textViewOpeningType.setText("FPO/IPO");
                        textViewShareValue.setText("N/A");
                        break;
                    case 1:
                        textViewOpeningType.setText("FPO");
                        textViewShareValue.setText(String.valueOf(1400));

                        break;
                    case 2:
                        textViewOpeningType.setText("IPO");
                        textViewShareValue.setText(String.valueOf(100));


                        break;
                }
                // Recomputes the amount when the selection changes after a quantity has already
                // been typed. Position 0 is skipped because its share value text is N/A, which is
                // not a number.
                String quantity = editTextBidQuantity.getText().toString();
                if (position != 0 && !quantity.isEmpty()) {
                    showBidAmount(quantity);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //add quantity editetxt listener
        editTextBidQuantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field resets the amount to 0. With position 0 selected the amount
                // text is left unchanged.
                if (s.toString().isEmpty()) {
                    textTextBidAmount.setText("0");
                } else if (spinnerOpennings.getSelectedItemPosition() == 0) {

                } else {

                    showBidAmount(s.toString());
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    // The bid amount is the quantity times the selected opening's share value.
    private void showBidAmount(String quantity) {
        // Parses both strings as whole numbers; for example, quantity 22 with share value 1400
        // gives 30800. BigInteger keeps large quantities from overflowing.
        BigInteger bidAmount = new BigInteger(quantity).multiply(new BigInteger(textViewShareValue.getText().toString()));
        textTextBidAmount.setText(String.valueOf(bidAmount));
    }

    private void addBid() {
        String bidQ=editTextBidQuantity.getText().toString().trim();
        // Accepts only quantities from 10 to 10,000 inclusive: 9 or 10001 show the toast, while 10
        // and 10000 do not. An empty entry also shows it.
        if(bidQ.isEmpty() || new BigInteger(bidQ).compareTo(BigInteger.valueOf(10000))>0 || new BigInteger(bidQ).compareTo(BigInteger.valueOf(10))<0){
            showToast("The bid quantity must be within 10 to 10,000");
        }
    }

    private void showToast(String message) {
        Toast.makeText(getContext(),message,Toast.LENGTH_SHORT).show();
    }
}
