/*
 * Shows a list of AlarmMessage entries in a RecyclerView, with one item_alarmmessage row for each
 * entry. The adapter keeps the caller's list itself and reads it on every bind and count. Changes
 * the caller makes to that list therefore appear once the RecyclerView is notified. Binding picks
 * an icon and a text color from the emergency level, then fills in the remaining labeled text
 * fields.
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

import com.example.zstack.Entity.AlarmMessage;
import com.example.zstack.R;

import java.util.List;

public class AlarmMessageAdapter extends RecyclerView.Adapter<AlarmMessageAdapter.ViewHolder> {
    private Context context;
    private List<AlarmMessage> mAlarmMessageList;
    public AlarmMessageAdapter(Context context, List<AlarmMessage> mAlarmMessageList){
        this.context=context;
        this.mAlarmMessageList=mAlarmMessageList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_alarmmessage, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull  ViewHolder holder, int position) {
         // The level and the resource context must not be null here. equals and replace are called
         // on them directly, so a null value throws during binding.
         AlarmMessage alarmMessage = mAlarmMessageList.get(position);
        // Level matching is exact and case-sensitive.
        if (alarmMessage.getEmergenceLevel().equals("Emergent")) {
            holder.imageofalarm.setImageResource(R.drawable.alarm_emergent);
            holder.emergencyLevel.setTextColor(Color.parseColor("#F44336"));
        }
        else if(alarmMessage.getEmergenceLevel().equals("Major")){
            holder.imageofalarm.setImageResource(R.drawable.alarm_major);
            holder.emergencyLevel.setTextColor(Color.parseColor("#E3C201"));
        }
        else{
            // Any level other than the two above gets black text; only those two known levels
            // change the icon.
            holder.emergencyLevel.setTextColor(Color.parseColor("#000000"));
        }
        holder.emergencyLevel.setText("报警等级："+alarmMessage.getEmergenceLevel());
        holder.time.setText(alarmMessage.getTime());
        holder.alarmName.setText(alarmMessage.getAlarmName());
        // Double quotes in the resource text become single quotes, so {"a":1} is shown as {'a':1}.
        holder.contextOfresource.setText("资源信息:"+alarmMessage.getContextOfResource().replace("\"","\'"));
        holder.metricValue.setText("当前值:"+alarmMessage.getMetricValue());
        holder.threshold.setText("阈值:"+alarmMessage.getThreshold());
    }

    @Override
    public int getItemCount() {
        return mAlarmMessageList.size();
    }
    /**
     * Looks up the seven child views once, when the row is created, so each later bind only sets
     * values on them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        TextView alarmName;
        TextView time;
        TextView emergencyLevel;
        TextView threshold;
        TextView contextOfresource;
        TextView metricValue;
        ImageView imageofalarm;
        public ViewHolder(View view){
            super(view);
            alarmName=view.findViewById(R.id.alarmName);
            time=view.findViewById(R.id.time);
            emergencyLevel=view.findViewById(R.id.emergencyLevel);
            imageofalarm=view.findViewById(R.id.imageofalarm);
            threshold=view.findViewById(R.id.threshold);
            metricValue=view.findViewById(R.id.metricValue);
            contextOfresource=view.findViewById(R.id.contextOfResoure);
        }
    }
}
