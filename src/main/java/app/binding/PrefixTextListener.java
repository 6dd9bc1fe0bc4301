package app.binding;

import app.login.LoginViewModel2;

import b.k.a.c_2;
import b.k.h_2;
import b.p.w;

public class PrefixTextListener implements h_2 {
  public final WechatBindBindingImpl binding;

  public PrefixTextListener(WechatBindBindingImpl binding) {
    this.binding = binding;
  }

  /**
   * Writes the string c_2.a yields for nameInput into viewModel.getName(). Skipped when the view
   * model or getName() is null.
   */
  @Override
  public void a() {
    String text = c_2.a(binding.nameInput);
    LoginViewModel2 loginViewModel2 = binding.viewModel;
    if(loginViewModel2 != null) {
      w<String> nameData = loginViewModel2.getName();
      if(nameData != null) {
        nameData.b(text);
      }
    }
  }
}
