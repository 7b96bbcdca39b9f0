// Stand-in for the Media3 player control view.
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.*;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import app.listeners.*;
import com.leishen.tv.R;
import playback.PlayerControl;

/** Buttons and time bar; settings row 0 opens speed list g, row 1 audio list i; h: text list. */
public class b_2 extends FrameLayout {
  public PlayerControl w0;
  public final g f = new g();
  public final d_2 g = new d_2(this);
  public final i_2 h = new i_2(this);
  public final a_2 i = new a_2(this);
  public final PopupWindow k;
  public final View O;
  public final ControlsManager m;

  public b_2(Context context, AttributeSet attrs) {
    super(context, attrs);
    View background = new View(context);
    background.setBackgroundColor(0x99000000);
    addView(background);
    DefaultTimeBar timeBar = new DefaultTimeBar(context);
    addView(timeBar, new LayoutParams(-1, 40, Gravity.BOTTOM));
    LinearLayout buttons = new LinearLayout(context);
    addView(buttons, new LayoutParams(-2, -2, Gravity.BOTTOM));
    View play = button(buttons, R.string.exo_play), cc = button(buttons, R.string.exo_subtitles);
    O = button(buttons, R.string.exo_settings);
    k = new PopupWindow(new RecyclerView(context), -2, -2, true);
    m = new ControlsManager(this, background, timeBar, play, cc, O);
    O.setOnClickListener(new ClickDispatcher(this, 0));
  }

  Button button(LinearLayout parent, int label) {
    Button button = new Button(getContext());
    button.setText(label);
    parent.addView(button);
    return button;
  }

  public void setPlayer(PlayerControl player) {
    w0 = player;
    m.refresh();
  }

  public static void a(b_2 view) {
    view.e(view.f, view.O);
  }

  public static void b(b_2 view, float speed) {
    view.w0.setSpeed(speed);
    for (int j = 0; j < view.g.e.length; j++) if (view.g.e[j] == speed) view.g.f = j;
    view.f.e[0] = speed + "x";
  }

  public void e(RecyclerView.e_2 adapter, View anchor) {
    k.dismiss();
    ((RecyclerView) k.getContentView()).setAdapter(adapter);
    k.showAsDropDown(anchor);
  }

  public final class g extends RecyclerView.e_2<f_2> {
    public final String[] e = {"1.0x", getResources().getString(R.string.exo_track_selection_auto)};

    public int b() {
      return e.length;
    }

    public f_2 onCreate(ViewGroup parent) {
      return new f_2(b_2.this, parent);
    }

    public void onBind(f_2 holder, int position) {
      ((TextView) holder.itemView).setText(getResources().getString(position == 0 ? R.string.exo_speed : R.string.exo_audio) + "\n" + e[position]);
    }
  }

  public static final class f_2 extends RecyclerView.ViewHolder {
    public final b_2 this$0;
    public final RecyclerView r;
    public final RecyclerView.e_2 s;

    f_2(b_2 view, ViewGroup parent) {
      super(new Button(parent.getContext()));
      this$0 = view;
      r = (RecyclerView) parent;
      s = r.getAdapter();
      itemView.setOnClickListener(new ActionClickListener(this, 0));
    }
  }

  abstract static class l_2 extends RecyclerView.e_2<RecyclerView.ViewHolder> {
    public RecyclerView.ViewHolder onCreate(ViewGroup parent) {
      return new RecyclerView.ViewHolder(new Button(parent.getContext()));
    }
  }

  public static final class d_2 extends l_2 {
    public final b_2 this$0;
    public final float[] e = {0.5f, 0.75f, 1f, 1.25f, 1.5f, 2f};
    public int f = 2;

    d_2(b_2 view) {
      this$0 = view;
    }

    public int b() {
      return e.length;
    }

    public void onBind(RecyclerView.ViewHolder holder, int position) {
      ((TextView) holder.itemView).setText(e[position] + "x");
      holder.itemView.setSelected(position == f);
      holder.itemView.setOnClickListener(new ItemClickListener(this, position, 0));
    }
  }

  abstract static class t_2 extends l_2 {
    public final b_2 this$0$;
    final int label, action;

    t_2(b_2 view, int label, int action) {
      this$0$ = view;
      this.label = label;
      this.action = action;
    }

    public int b() {
      return 1;
    }

    public void onBind(RecyclerView.ViewHolder holder, int position) {
      ((TextView) holder.itemView).setText(label);
      holder.itemView.setOnClickListener(new ClickDispatcher(this, action));
    }
  }

  public static final class a_2 extends t_2 {
    a_2(b_2 view) {
      super(view, R.string.exo_track_selection_auto, 1);
    }
  }

  public static final class i_2 extends t_2 {
    i_2(b_2 view) {
      super(view, R.string.exo_track_selection_none, 2);
    }
  }
}
