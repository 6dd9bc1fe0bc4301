/*
 * An open base model whose single text LiveData the subclasses fill with a title.
 */
package app.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class TextViewModel : ViewModel() {
    val text = MutableLiveData<String>()

}
