// Stand-in for the Fragment.findNavController() extension of navigation-fragment-ktx
// (androidx.navigation:navigation-fragment-ktx), which no registry serves.
package androidx.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

/** The NavController of the navigation host this fragment sits in. */
fun Fragment.findNavController(): NavController = NavHostFragment.findNavController(this)
