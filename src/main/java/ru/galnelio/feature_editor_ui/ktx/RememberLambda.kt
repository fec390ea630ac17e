/*
 * Each of the three overloads uses remember with no keys, so it returns the lambda from the first
 * composition. Lambdas passed in on later recompositions are ignored.
 */
package ru.galnelio.feature_editor_ui.ktx

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberLambda(lambda: () -> Unit): () -> Unit = remember { lambda }

@Composable
fun rememberLambda(lambda: (String) -> Unit): (String) -> Unit = remember { lambda }

@Composable
fun rememberLambda(lambda: (Int, Int) -> Unit): (Int, Int) -> Unit = remember { lambda }
