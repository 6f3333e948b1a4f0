/*
 * Displays Operation records in a RecyclerView using item_operation rows. Each bind reads the
 * operation at that position from the caller's list. The status text is red with a close icon for
 * "ERR", or green with a check icon otherwise. It then writes the title and the labeled status and
 * completion time. The item count comes from the same list, so binding and counting always agree
 * on its contents.
 */
package com.example.zstack.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.zstack.Entity.Operation;
import com.example.zstack.R;

import java.util.List;

public class OperationAdapter extends RecyclerView.Adapter<OperationAdapter.ViewHolder> {
    private Context context;
    private  List<Operation> mOperationList;
    public OperationAdapter(Context context,List<Operation> mOperationList){
        this.context=context;
        this.mOperationList=mOperationList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_operation, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull  ViewHolder holder, int position) {
        // getStatus must not be null, because equals is called on it directly.
        Operation operation=mOperationList.get(position);
        // Only the exact string "ERR" counts as a failure; any other status, including an unknown
        // one, is shown as success.
        if (operation.getStatus().equals("ERR")) {
            holder.statusofOperation.setTextColor(Color.parseColor("#E81212"));
            holder.imageofstatus.setImageResource(R.drawable.operation_item_close);
        }else {
            holder.statusofOperation.setTextColor(Color.parseColor("#59CF5E"));
            holder.imageofstatus.setImageResource(R.drawable.operation_item_check);
        }
        // The raw status string follows the label, so a failed row reads 操作状态：ERR.
        holder.statusofOperation.setText("操作状态："+operation.getStatus());
        holder.titleofOperation.setText(operation.getTitle());
        holder.timeofOperation.setText("完成时间："+operation.getUpdateTime());

    }

    @Override
    public int getItemCount() {
        return mOperationList.size();
    }
    /**
     * Holds the four child views, looked up once per inflated row, so binding only assigns text,
     * colors and images.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        TextView titleofOperation;
        TextView timeofOperation;
        TextView statusofOperation;
        ImageView imageofstatus;
        public ViewHolder(View view){
            super(view);
            titleofOperation=view.findViewById(R.id.titleofoperation);
            timeofOperation=view.findViewById(R.id.timeofoperation);
            statusofOperation=view.findViewById(R.id.statusofoperation);
            imageofstatus=view.findViewById(R.id.imageofstatus);
        }
    }
}
