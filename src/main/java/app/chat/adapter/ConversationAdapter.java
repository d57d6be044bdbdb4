/*
 * Binds GlobalMessage items into list rows, filling each row's content text, relative time, sender
 * name and avatar. The nickname and avatar given to the constructor are shared by every row, so
 * all rows show that same name and avatar image, while content, time and sender id come from each
 * message.
 */
package app.chat.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.base.entity.GlobalMessage;
import com.chat.base.ui.components.AvatarView;
import com.lorvevan.wukongim.msgmodel.WKMessageContent;

import chatres.LayoutIds;
import chatres.ResourceIds;

import app.util.DateUtils;

public class ConversationAdapter extends BaseQuickAdapter
{

  String nickname;

  String avatar;


  public ConversationAdapter(String nickname, String avatar) {
    super(LayoutIds.globalMessageItem);
    this.nickname = nickname;
    this.avatar = avatar;
  }

  /**
   * A message without a model gets null content text, so a recycled row does not keep the previous
   * message's text; the timestamp is scaled by 1000 before formatting, e.g. 1700000000 becomes
   * 1700000000000.
   */
  protected void convertMessage(BaseViewHolder holder, GlobalMessage message) {
    WKMessageContent messageModel = message.getMessageModel();
    long timestamp = message.getTimestamp();
    if (messageModel != null) {
      holder.setText(ResourceIds.contentTv, messageModel.getDisplayContent());
    } else {
      holder.setText(ResourceIds.contentTv, null);
    }
    TextView textView = holder.getView(ResourceIds.timeTv);
    textView.setText(DateUtils.getInstance().formatRelativeDateTime(timestamp * 1000L));
    holder.setText(ResourceIds.nameTv, nickname);
    ((AvatarView) holder.getView(ResourceIds.avatarView)).showAvatar(message.from_uid, (byte) 1, avatar);
  }

  /**
   * Every item is cast to GlobalMessage, so an item of any other type throws ClassCastException
   * here.
   */
  @Override
  protected void convert(BaseViewHolder holder, Object item) {
    convertMessage(holder, (GlobalMessage) item);
  }
}
