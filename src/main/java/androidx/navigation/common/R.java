package androidx.navigation.common;

public final class R {

	private R() {}

	public static final class attr {

		/**
		 * Matching action ID.
		 */
		public static final int action = 2130903042;
		/**
		 * The argument type.
		 */
		public static final int argType = 2130903097;
		/**
		 * The destination of the navigation action.
		 */
		public static final int destination = 2130903375;
		/**
		 * An optional enter animation to load for the new destination.
		 */
		public static final int enterAnim = 2130903426;
		/**
		 * An optional exit animation to load for the new destination.
		 */
		public static final int exitAnim = 2130903434;
		/**
		 * Whether this destination should be launched as single top.
		 */
		public static final int launchSingleTop = 2130903605;
		/**
		 * Mime type to match.
		 */
		public static final int mimeType = 2130903771;
		/**
		 * Whether the argument is nullable.
		 */
		public static final int nullable = 2130903823;
		/**
		 * An optional enter animation to load for the backwards popped destination.
		 */
		public static final int popEnterAnim = 2130903866;
		/**
		 * An optional exit animation to load for the backwards popped destination.
		 */
		public static final int popExitAnim = 2130903867;
		/**
		 * The destination to pop up to.
		 */
		public static final int popUpTo = 2130903868;
		/**
		 * Include the popped destination itself.
		 */
		public static final int popUpToInclusive = 2130903869;
		/**
		 * Whether the state should be saved when popping up to the given destination.
		 */
		public static final int popUpToSaveState = 2130903870;
		/**
		 * Whether the saved state should be restored.
		 */
		public static final int restoreState = 2130903903;
		/**
		 * The string route.
		 */
		public static final int route = 2130903909;
		/**
		 * The starting destination for the graph.
		 */
		public static final int startDestination = 2130903966;
		/**
		 * The deep link URI.
		 */
		public static final int uri = 2130904169;

		private attr() {}
	}

	public static final class styleable {

		public static final int NavAction_android_id = 0;
		public static final int NavAction_destination = 1;
		public static final int NavAction_enterAnim = 2;
		public static final int NavAction_exitAnim = 3;
		public static final int NavAction_launchSingleTop = 4;
		public static final int NavAction_popEnterAnim = 5;
		public static final int NavAction_popExitAnim = 6;
		public static final int NavAction_popUpTo = 7;
		public static final int NavAction_popUpToInclusive = 8;
		public static final int NavAction_popUpToSaveState = 9;
		public static final int NavAction_restoreState = 10;
		public static final int NavArgument_android_defaultValue = 1;
		public static final int NavArgument_android_name = 0;
		public static final int NavArgument_argType = 2;
		public static final int NavArgument_nullable = 3;
		public static final int NavDeepLink_action = 1;
		public static final int NavDeepLink_android_autoVerify = 0;
		public static final int NavDeepLink_mimeType = 2;
		public static final int NavDeepLink_uri = 3;
		public static final int NavGraphNavigator_startDestination = 0;
		public static final int Navigator_android_id = 1;
		public static final int Navigator_android_label = 0;
		public static final int Navigator_route = 2;

		/**
		 * Attributes of a navigation action.
		 * @see #NavAction_android_id
		 * @see #NavAction_destination
		 * @see #NavAction_enterAnim
		 * @see #NavAction_exitAnim
		 * @see #NavAction_launchSingleTop
		 * @see #NavAction_popEnterAnim
		 * @see #NavAction_popExitAnim
		 * @see #NavAction_popUpTo
		 * @see #NavAction_popUpToInclusive
		 * @see #NavAction_popUpToSaveState
		 * @see #NavAction_restoreState
		 */
		public static final int[] NavAction = { 16842960, 2130903375, 2130903426, 2130903434, 2130903605, 2130903866, 2130903867, 2130903868, 2130903869, 2130903870, 2130903903 };

		/**
		 * Attributes of a navigation argument.
		 * @see #NavArgument_android_defaultValue
		 * @see #NavArgument_android_name
		 * @see #NavArgument_argType
		 * @see #NavArgument_nullable
		 */
		public static final int[] NavArgument = { 16842755, 16843245, 2130903097, 2130903823 };

		/**
		 * Attributes of a deep link.
		 * @see #NavDeepLink_android_autoVerify
		 * @see #NavDeepLink_action
		 * @see #NavDeepLink_mimeType
		 * @see #NavDeepLink_uri
		 */
		public static final int[] NavDeepLink = { 16844014, 2130903042, 2130903771, 2130904169 };

		/**
		 * Attributes of a navigation graph.
		 * @see #NavGraphNavigator_startDestination
		 */
		public static final int[] NavGraphNavigator = { 2130903966 };

		/**
		 * Attributes of a navigator destination.
		 * @see #Navigator_android_id
		 * @see #Navigator_android_label
		 * @see #Navigator_route
		 */
		public static final int[] Navigator = { 16842753, 16842960, 2130903909 };

		private styleable() {}
	}
}
