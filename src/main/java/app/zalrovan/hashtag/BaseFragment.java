/*
 * Empty abstract base that HashtagFragment extends; it adds nothing to Fragment.
 */
package app.zalrovan.hashtag;

import androidx.fragment.app.Fragment;

abstract class BaseFragment extends Fragment {
}
