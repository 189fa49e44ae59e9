/*
 * Draws a weather and hourly-forecast screen through a ComposeContext. forecastContent picks
 * either an alternate layout or forecastLayout. forecastLayout remembers its animation, focus,
 * scroll and selection objects, flattens the hours into day and hour rows, and attaches a key
 * handler. It then emits a root box holding the list and a panel built from timeBlock, a key-hint
 * row and header. Each drawing method opens a restart group and builds a dirty mask with two bits
 * per parameter. It skips its body when nothing changed and registers a lambda that reruns it with
 * the same arguments and the original changed flags.
 */
package unnamed;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public abstract class WeatherScreen {
    public static final Set DEFAULT_SET;

    static {
        // The set holds three key codes: center, enter and numpad enter.
        KeyCode[] keys = new KeyCode[3];
        keys[0] = new KeyCode(KeyCode.CENTER);
        keys[1] = new KeyCode(KeyCode.ENTER);
        keys[2] = new KeyCode(KeyCode.NUMPAD_ENTER);
        DEFAULT_SET = Values.setOf(keys);
    }

    public static final void header(final String title, ComposeContext composer, final int changed) {
        LayoutDefaults scope = LayoutDefaults.SCOPE;
        composer.startRestartGroup(-1059800206);
        // Title gets the 0x30 pair: 32 when the composer reports it changed, 16 when it is the
        // same.
        final int dirty = changed | (composer.changed(title) ? 32 : 16);
        // The body runs unless bit 0 is clear and the masked bits read 0x12, that is, the title is
        // unchanged.
        if (composer.shouldExecute(dirty & 0x1, (dirty & 0x13) != 0x12)) {
            final UiModifier modifier = scope.align(LayoutDefaults.HEADER_ALIGNMENT);
            final HorizontalAlignment horizontal = LayoutDefaults.COLUMN_ALIGNMENT;
            // A column with 2.0 spacing between its children and the shared column alignment.
            final ColumnPolicy policy = ColumnLayout.columnPolicy(new SpacedArrangement(2.0F, new AlignmentSupport((byte) 0)), horizontal, composer, 54);
            final int keyHash = Long.hashCode(composer.compoundKeyHash);
            final LocalMap locals = composer.currentLocals();
            final UiModifier materialized = UiKit.materialize(composer, modifier);
            // Node emission pattern used throughout. Start a reusable node, create it while the
            // composer is inserting and reuse it otherwise, then set the measure policy, locals,
            // key hash and materialized modifier.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode();
            }
            else {
                composer.useNode();
            }
            LayoutNodes.set(LayoutDefaults.SET_MEASURE_POLICY, composer, policy);
            LayoutNodes.set(LayoutDefaults.SET_LOCALS, composer, locals);
            LayoutNodes.set(LayoutDefaults.SET_KEY_HASH, composer, keyHash);
            LayoutNodes.updateKeyHash(composer);
            LayoutNodes.set(LayoutDefaults.SET_MODIFIER, composer, materialized);
            long titleSize = Values.sp(24);
            // Moves the title's bits down into the first-parameter slot of text. For example,
            // dirty 32 becomes 4 and dirty 16 becomes 2.
            int titleChanged = dirty >> 3 & 0xE;
            TextViews.text(title, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, TerminalStyle.textStyle(titleSize, Theme.ACCENT), composer, titleChanged, 0, 131070);
            // A constant string, so it is passed the fixed flag value 6 instead of bits taken from
            // dirty.
            TextViews.text("WEATHER: OPEN-METEO", null, 0L, 0L, 0L, 0L, 0, false, 0, 0, TerminalStyle.textStyle(Values.sp(11), TerminalStyle.STROKE), composer, 6, 0, 131070);
            // Closes the column node opened above.
            composer.end(true);
        }
        else {
            // When the body is skipped, the group's previous output is kept.
            composer.skipToGroupEnd();
        }
        final RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The rerun lambda gets the caller's changed value, not the computed dirty mask.
            restartScope.block = new TextRestartLambda(title, changed, (byte)1);
        }
    }

    public static final void timeBlock(final ZonedDateTime dateTime, final String status, final WeatherSnapshot weather, ComposeContext composer, final int changed) {
        final LayoutDefaults scope = LayoutDefaults.SCOPE;
        composer.startRestartGroup(252916716);
        int dirty;
        // A pair of bits is compared only when the caller left that pair at zero. Scope uses 0x6,
        // dateTime 0x30, status 0x180 and weather 0xC00. Bit 0x1000 picks instance comparison for
        // weather.
        if ((changed & 0x6) == 0x0) {
            dirty = (composer.changed(scope) ? 4 : 2) | changed;
        }
        else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0x0) {
            dirty |= composer.changedInstance(dateTime) ? 32 : 16;
        }
        if ((changed & 0x180) == 0x0) {
            dirty |= composer.changed(status) ? 256 : 128;
        }
        if ((changed & 0xC00) == 0x0) {
            dirty |= (((changed & 0x1000) == 0x0) ? composer.changed(weather) : composer.changedInstance(weather)) ? 2048 : 1024;
        }
        // 1170 is 0x492, the "unchanged" bit of every pair. The body is skipped only when all four
        // parameters report unchanged and bit 0 is clear.
        if (composer.shouldExecute(dirty & 0x1, (dirty & 0x493) != 1170)) {
            final UiModifier labelModifier = scope.align(LayoutDefaults.BOX_ALIGNMENT);
            long labelSize = Values.sp(22);
            long phosphor = TerminalStyle.PHOSPHOR;
            TextViews.text("HOME", labelModifier, 0L, 0L, 0L, 0L, 0, false, 0, 0, TerminalStyle.textStyle(labelSize, phosphor), composer, 6, 0, 131068);
            final UiModifier columnModifier = scope.align(LayoutDefaults.DATE_ALIGNMENT);
            final HorizontalAlignment horizontal = LayoutDefaults.COLUMN_ALIGNMENT;
            // The column spreads its children with space-between.
            final ColumnPolicy policy = ColumnLayout.columnPolicy(LayoutKit.SPACE_BETWEEN, horizontal, composer, 48);
            final int keyHash = Long.hashCode(composer.compoundKeyHash);
            final LocalMap locals = composer.currentLocals();
            final UiModifier materialized = UiKit.materialize(composer, columnModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode();
            }
            else {
                composer.useNode();
            }
            LayoutNodes.set(LayoutDefaults.SET_MEASURE_POLICY, composer, policy);
            LayoutNodes.set(LayoutDefaults.SET_LOCALS, composer, locals);
            LayoutNodes.set(LayoutDefaults.SET_KEY_HASH, composer, keyHash);
            LayoutNodes.updateKeyHash(composer);
            LayoutNodes.set(LayoutDefaults.SET_MODIFIER, composer, materialized);
            final String time = DateFormats.TIME.format(dateTime);
            Locale us = Locale.US;
            // The time and date strings are upper-cased with Locale.US, so the result does not
            // depend on the device locale.
            final String timeText = time.toUpperCase(us);
            ScreenSupport.clockText(timeText, Values.sp(60), composer, 48);
            final String date = DateFormats.DATE.format(dateTime);
            final String dateText = date.toUpperCase(us);
            TextViews.text(dateText, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, TerminalStyle.textStyle(Values.sp(24), phosphor), composer, 0, 0, 131070);
            // The temperature line appears only when the snapshot has latitude, longitude and time
            // zone. The two branches use different group keys so the composer can tell them apart.
            if (weather != null && weather.latitude != null && weather.longitude != null && weather.timeZone != null) {
                composer.startReplaceGroup(-1559266467);
                final Integer temperature = weather.temperature;
                final Long observedAt = weather.observedAt;
                final long milli = dateTime.toInstant().toEpochMilli();
                final NoReading fallback = NoReading.INSTANCE;
                Object reading;
                // Readings up to 30 minutes old count as fresh, up to 3 hours as stale.
                if (temperature != null && observedAt != null) {
                    // Age is measured against the displayed dateTime, not the system clock. For
                    // example, a reading 45 minutes old has age 2,700,000 and is stale. A reading
                    // dated after dateTime has a negative age and counts as fresh.
                    final long age = milli - observedAt;
                    if (age <= 1800000L) {
                        reading = new FreshReading(temperature);
                    }
                    else if (age <= 10800000L) {
                        reading = new StaleReading(temperature);
                    }
                    else {
                        reading = fallback;
                    }
                }
                else {
                    // A missing temperature or observation time gives the "--°F" text.
                    reading = fallback;
                }
                String temperatureText;
                if (reading instanceof FreshReading) {
                    temperatureText = ((FreshReading)reading).value + "\u00b0F";
                }
                else if (reading instanceof StaleReading) {
                    temperatureText = ((StaleReading)reading).value + "\u00b0F";
                }
                else {
                    if (!reading.equals(fallback)) {
                        AlignmentSupport.failUnmatched();
                        return;
                    }
                    temperatureText = "--\u00b0F";
                }
                // Stale readings are drawn in the STROKE colour and fresh or missing ones in
                // phosphor.
                TextViews.text(temperatureText, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, TerminalStyle.textStyle(Values.sp(24), reading instanceof StaleReading ? TerminalStyle.STROKE : phosphor), composer, 0, 0, 131070);
                composer.end(false);
            }
            else {
                composer.startReplaceGroup(-1559067540);
                composer.end(false);
            }
            if (status != null) {
                composer.startReplaceGroup(-743028325);
                // Shifts the status bits 0x180 into text's first slot: 256 becomes 4 and 128
                // becomes 2.
                int statusChanged = dirty >> 6 & 0xE;
                TextViews.text(status, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, TerminalStyle.textStyle(Values.sp(13), TerminalStyle.STROKE), composer, statusChanged, 0, 131070);
            }
            else {
                composer.startReplaceGroup(-1559006036);
            }
            // Closes whichever status group was started, present or absent.
            composer.end(false);
            // Closes the column node.
            composer.end(true);
        }
        else {
            composer.skipToGroupEnd();
        }
        final RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new TimeRestartLambda(dateTime, status, weather, changed, (byte)5);
        }
    }

    public static final void forecastContent(final List hours, final ForecastState state, final Callback onBack, final Callback onClose, final WeatherSnapshot weather, final boolean alternate, ComposeContext composer, final int changed) {
        // getClass throws NullPointerException when state is null, before any group is opened.
        state.getClass();
        composer.startRestartGroup(1905309070);
        // Every pair is always recomputed here and ORed over changed. Alternate uses the 0x30000
        // pair.
        final int dirty = changed | (composer.changed(hours) ? 4 : 2) | (composer.changed(state) ? 32 : 16)
                | (composer.changedInstance(onBack) ? 256 : 128) | (composer.changedInstance(onClose) ? 2048 : 1024)
                | (composer.changed(weather) ? 16384 : 8192) | (composer.changedBoolean(alternate) ? 131072 : 65536);
        // 0x12492 is the "unchanged" bit of all six pairs.
        if (composer.shouldExecute(dirty & 0x1, (0x12493 & dirty) != 0x12492)) {
            if (alternate) {
                composer.startReplaceGroup(1345955172);
                // dirty & 0xFFFE clears bit 0 and drops the alternate pair above bit 15. The five
                // remaining pairs keep the slots that the called layout expects.
                ForecastViews.alternateLayout(hours, state, onBack, onClose, weather, composer, dirty & 0xFFFE);
                composer.end(false);
            }
            else {
                composer.startReplaceGroup(1345957222);
                forecastLayout(hours, state, onBack, onClose, weather, composer, dirty & 0xFFFE);
                composer.end(false);
            }
        }
        else {
            composer.skipToGroupEnd();
        }
        final RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new ForecastContentRestart(hours, state, onBack, onClose, weather, alternate, changed);
        }
    }

    public static final void forecastLayout(final List hours, final ForecastState state, final Callback onBack, final Callback onClose, final WeatherSnapshot weather, ComposeContext composer, final int changed) {
        final NodeSetter setModifier = LayoutDefaults.SET_MODIFIER;
        final NodeSetter setKeyHash = LayoutDefaults.SET_KEY_HASH;
        final NodeSetter setLocals = LayoutDefaults.SET_LOCALS;
        final NodeSetter setPolicy = LayoutDefaults.SET_MEASURE_POLICY;
        final BoxAlignment boxAlignment = LayoutDefaults.BOX_ALIGNMENT;
        composer.startRestartGroup(-1440483095);
        int dirty;
        // Same per-parameter scheme as timeBlock. Hours and weather each have a third bit, 0x8 and
        // 0x8000, that picks instance comparison.
        if ((changed & 0x6) == 0x0) {
            dirty = ((((changed & 0x8) == 0x0) ? composer.changed(hours) : composer.changedInstance(hours)) ? 4 : 2) | changed;
        }
        else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0x0) {
            dirty |= (composer.changed(state) ? 32 : 16);
        }
        if ((changed & 0x180) == 0x0) {
            dirty |= (composer.changedInstance(onBack) ? 256 : 128);
        }
        if ((changed & 0xC00) == 0x0) {
            dirty |= (composer.changedInstance(onClose) ? 2048 : 1024);
        }
        if ((changed & 0x6000) == 0x0) {
            dirty |= (((changed & 0x8000) == 0x0) ? composer.changed(weather) : composer.changedInstance(weather)) ? 16384 : 8192;
        }
        if (composer.shouldExecute(dirty & 0x1, (dirty & 0x2493) != 0x2492)) {
            final ZonedDateTime zonedDateTime = ScreenSupport.rememberNow(composer);
            final String status = StatusLine.rememberText(composer);
            // rememberedValue takes no key. Each remembered object is told apart only by where its
            // read falls in this fixed sequence, and it is created and stored only while its slot
            // is EMPTY.
            Object value = composer.rememberedValue();
            final EmptyMarker empty = RememberSlots.EMPTY;
            if (value == empty) {
                value = ScreenSupport.animatable(0.0F);
                composer.updateRememberedValue(value);
            }
            final AnimatedFloat pulse = (AnimatedFloat)value;
            // The pulse effect is rebuilt whenever a different pulse instance is remembered.
            final boolean pulseChanged = composer.changedInstance(pulse);
            Object pulseEffect = composer.rememberedValue();
            if (pulseChanged || pulseEffect == empty) {
                pulseEffect = new FloatStateEffect(pulse, null, (byte)1);
                composer.updateRememberedValue(pulseEffect);
            }
            final SuspendBlock pulseBlock = (SuspendBlock)pulseEffect;
            final UnitValue instance = UnitValue.INSTANCE;
            // Launched with the constant UnitValue key, so its key never changes between passes.
            Effects.launch(pulseBlock, composer, instance);
            Object focusValue = composer.rememberedValue();
            if (focusValue == empty) {
                focusValue = new FocusHandle();
                composer.updateRememberedValue(focusValue);
            }
            final FocusHandle focus = (FocusHandle)focusValue;
            Object focusEffect = composer.rememberedValue();
            if (focusEffect == empty) {
                focusEffect = new FocusRequestEffect(focus, null, (byte)1);
                composer.updateRememberedValue(focusEffect);
            }
            // The focus request effect is created once and also keyed on the constant unit value.
            Effects.launch((SuspendBlock)focusEffect, composer, instance);
            final int size = hours.size();
            final int hoursBits = dirty & 0xE;
            // 1 when the hours bits read 4 (changed). It is also 1 when bit 0x8 is set and an
            // instance comparison reports a change; otherwise it is 0.
            final int hoursChanged = hoursBits != 4 && ((dirty & 0x8) == 0x0 || !composer.changed(hours)) ? 0 : 1;
            Object rowsValue = composer.rememberedValue();
            if (hoursChanged != 0 || rowsValue == empty) {
                // Rows are rebuilt only when hours changed or nothing is stored yet. For example,
                // two hours on one day and one on the next give DayRow, HourRow 0, HourRow 1,
                // DayRow, HourRow 2.
                final ArrayList built = new ArrayList<>();
                rowsValue = built;
                final Iterator iterator = hours.iterator();
                int index = 0;
                DayKey lastDay = null;
                // Each day's hour rows are preceded by one day header row.
                while (iterator.hasNext()) {
                    final Object next = iterator.next();
                    final int nextIndex = index + 1;
                    // Guards against the int index wrapping past Integer.MAX_VALUE.
                    if (index < 0) {
                        LayoutKit.throwIndexOverflow();
                        throw null;
                    }
                    final HourForecast hour = (HourForecast)next;
                    // The day keys are compared by reference. A DayRow is added whenever dayOf
                    // returns a different object from the previous hour's.
                    if (ForecastText.dayOf(hour) != lastDay) {
                        built.add(new DayRow(ForecastText.dayOf(hour)));
                        lastDay = ForecastText.dayOf(hour);
                    }
                    built.add(new HourRow(hour, index));
                    index = nextIndex;
                }
                composer.updateRememberedValue(rowsValue);
            }
            final List rows = (List)rowsValue;
            Object scopeValue = composer.rememberedValue();
            if (scopeValue == empty) {
                scopeValue = Effects.rememberScope(composer);
                composer.updateRememberedValue(scopeValue);
            }
            final TaskScope tasks = (TaskScope)scopeValue;
            Object scrollValue = composer.rememberedValue();
            if (scrollValue == empty) {
                scrollValue = new ScrollController();
                composer.updateRememberedValue(scrollValue);
            }
            final ScrollController scroll = (ScrollController)scrollValue;
            Object offsetValue = composer.rememberedValue();
            if (offsetValue == empty) {
                offsetValue = ScreenSupport.animatable(0.0F);
                composer.updateRememberedValue(offsetValue);
            }
            final AnimatedFloat listOffset = (AnimatedFloat)offsetValue;
            Object trackerValue = composer.rememberedValue();
            if (trackerValue == empty) {
                trackerValue = new PressTracker();
                composer.updateRememberedValue(trackerValue);
            }
            final PressTracker tracker = (PressTracker)trackerValue;
            Object pendingValue = composer.rememberedValue();
            if (pendingValue == empty) {
                // The pending hour starts at 0 and is handed to the selection sync effect and to
                // the key handler.
                pendingValue = new IntState(0);
                composer.updateRememberedValue(pendingValue);
            }
            final IntState pendingHour = (IntState)pendingValue;
            final Integer sizeKey = size;
            final int stateBits = dirty & 0x70;
            // The non-short-circuit | always calls changedInt(size), so the size comparison runs
            // on every pass. 0x20 means the state pair reported changed.
            final boolean syncChanged = stateBits == 0x20 | composer.changedInt(size);
            Object syncEffect = composer.rememberedValue();
            if (syncChanged || syncEffect == empty) {
                syncEffect = new SelectionSyncEffect(state, size, pendingHour, null);
                composer.updateRememberedValue(syncEffect);
            }
            // Keyed on the boxed size, so the sync effect is tied to the number of hours.
            Effects.launch((SuspendBlock)syncEffect, composer, sizeKey);
            final FillSizeModifier fillBoth = FillAndPaddingModifiers.fillBoth;
            // A surface filling both axes, wired to the focus handle and made focusable.
            final UiModifier focusable = Effects.focusable(ScreenSupport.focusRequester(ForecastViews.surface(Theme.SURFACE, fillBoth), focus), false, 3);
            final boolean sizeChanged = composer.changedInt(size);
            // The key handler is rebuilt if any input it captures changes: hours, size, state,
            // tracker, scope, offset, onBack (0x100), onClose (0x800) or the scroll controller.
            final boolean handlerChanged = (hoursBits == 4 || (dirty & 0x8) != 0x0 && composer.changedInstance(hours)) | sizeChanged | stateBits == 0x20 | composer.changedInstance(tracker) | composer.changedInstance(tasks) | composer.changedInstance(listOffset) | (dirty & 0x380) == 0x100 | (dirty & 0x1C00) == 0x800 | composer.changedInstance(scroll);
            Object handlerValue = composer.rememberedValue();
            AnimatedFloat handlerOffset;
            if (!handlerChanged && handlerValue != empty) {
                handlerOffset = listOffset;
            }
            else {
                // Both branches set handlerOffset to the same listOffset, which the list action
                // below is bound to.
                final ForecastKeyHandler handler = new ForecastKeyHandler(size, hours, state, tracker, tasks, handlerOffset = listOffset, onBack, onClose, scroll, pendingHour);
                composer.updateRememberedValue(handler);
                handlerValue = handler;
            }
            // Key events on the root surface go to the remembered handler.
            final UiModifier rootModifier = Effects.onKey(focusable, (Callback)handlerValue);
            final BoxPolicy rootPolicy = BoxLayout.boxPolicy(boxAlignment, false);
            final int rootHash = Long.hashCode(composer.compoundKeyHash);
            final LocalMap rootLocals = composer.currentLocals();
            final UiModifier rootMaterialized = UiKit.materialize(composer, rootModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode();
            }
            else {
                composer.useNode();
            }
            LayoutNodes.set(setPolicy, composer, rootPolicy);
            LayoutNodes.set(setLocals, composer, rootLocals);
            LayoutNodes.set(setKeyHash, composer, rootHash);
            LayoutNodes.updateKeyHash(composer);
            LayoutNodes.set(setModifier, composer, rootMaterialized);
            final boolean backdropChanged = composer.changedInstance(pulse);
            Object backdropAction = composer.rememberedValue();
            if (backdropChanged || backdropAction == empty) {
                backdropAction = new FloatStateAction(pulse, (byte)2);
                composer.updateRememberedValue(backdropAction);
            }
            Widgets.backdrop((Action)backdropAction, composer, 0);
            final IntState selection = state.selection;
            final int selectedHour = selection.getIntValue();
            final Iterator rowIterator = rows.iterator();
            // Row position of the selected hour, or 0 when it is not listed.
            int selectedRow = 0;
            while (true) {
                if (!rowIterator.hasNext()) {
                    // Running off the end marks "not found"; the check below then turns it into 0.
                    selectedRow = -1;
                    break;
                }
                final ForecastRow row = (ForecastRow)rowIterator.next();
                // Only HourRow entries can match, because day header rows take positions but carry
                // no hour index. In the two-day example, selected hour 1 gives row 2.
                if (row instanceof HourRow && ((HourRow)row).index == selectedHour) {
                    break;
                }
                selectedRow++;
            }
            if (selectedRow < 0) {
                selectedRow = 0;
            }
            final String selectedLabel = ForecastText.selectionLabel(selection.getIntValue(), hours);
            final boolean selectChanged = composer.changedInstance(pulse);
            Object selectValue = composer.rememberedValue();
            if (selectChanged || selectValue == empty) {
                selectValue = new FloatStateCallback(pulse, (byte)2);
                composer.updateRememberedValue(selectValue);
            }
            final Callback selectedIndexChange = (Callback)selectValue;
            final BaseModifier base = BaseModifier.INSTANCE;
            // Mask 10 leaves start 48 and end 360 and unsets top and bottom.
            final UiModifier listModifier = FillAndPaddingModifiers.padding(base, 48.0F, 0.0F, 360.0F, 0.0F, 10);
            final boolean offsetChanged = composer.changedInstance(handlerOffset);
            Object listAction = composer.rememberedValue();
            if (offsetChanged || listAction == empty) {
                listAction = new FloatStateAction(handlerOffset, (byte)3);
                composer.updateRememberedValue(listAction);
            }
            UiKit.forecastList(rows, selectedRow, selectedLabel, selectedIndexChange, listModifier, (Action)listAction, composer, 24576);
            // The panel fills both axes with 48 padding on every side and is drawn over the list
            // inside the root box.
            final UiModifier panelPadding = FillAndPaddingModifiers.fillBoth.then(FillAndPaddingModifiers.paddingAll(48.0F));
            final boolean panelChanged = composer.changedInstance(pulse);
            Object panelCallback = composer.rememberedValue();
            if (panelChanged || panelCallback == empty) {
                panelCallback = new FloatStateCallback(pulse, (byte)3);
                composer.updateRememberedValue(panelCallback);
            }
            final UiModifier panelModifier = LayoutKit.observe(panelPadding, (Callback)panelCallback);
            final BoxPolicy panelPolicy = BoxLayout.boxPolicy(boxAlignment, false);
            final int panelHash = Long.hashCode(composer.compoundKeyHash);
            final LocalMap panelLocals = composer.currentLocals();
            final UiModifier panelMaterialized = UiKit.materialize(composer, panelModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode();
            }
            else {
                composer.useNode();
            }
            LayoutNodes.set(setPolicy, composer, panelPolicy);
            LayoutNodes.set(setLocals, composer, panelLocals);
            LayoutNodes.set(setKeyHash, composer, panelHash);
            LayoutNodes.updateKeyHash(composer);
            LayoutNodes.set(setModifier, composer, panelMaterialized);
            final LayoutDefaults scope = LayoutDefaults.SCOPE;
            // Shifts the weather pair (0x6000 plus instance bit 0x8000) down into timeBlock's
            // 0x1C00 slot. For example, 0x4000 becomes 0x800. 0x6 marks the scope pair. The
            // dateTime and status pairs are left at zero, so timeBlock compares them itself.
            timeBlock(zonedDateTime, status, weather, composer, dirty >> 3 & 0x1C00 | 0x6);
            final UiModifier guideModifier = scope.align(LayoutDefaults.GUIDE_ALIGNMENT);
            final VerticalAlignment rowAlignment = LayoutDefaults.CENTER_VERTICAL;
            // A row of key hints, vertically centred, laid out from the start.
            final RowPolicy rowPolicy = RowLayout.rowPolicy(LayoutKit.ROW_START, rowAlignment, composer, 48);
            final int guideHash = Long.hashCode(composer.compoundKeyHash);
            final LocalMap guideLocals = composer.currentLocals();
            final UiModifier guideMaterialized = UiKit.materialize(composer, guideModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode();
            }
            else {
                composer.useNode();
            }
            LayoutNodes.set(setPolicy, composer, rowPolicy);
            LayoutNodes.set(setLocals, composer, guideLocals);
            LayoutNodes.set(setKeyHash, composer, guideHash);
            LayoutNodes.updateKeyHash(composer);
            LayoutNodes.set(setModifier, composer, guideMaterialized);
            final long phosphor = TerminalStyle.PHOSPHOR;
            // Each glyph and its label are spaced with fixed horizontal padding spacers: 6 between
            // arrows, 10 before a label, 20 between groups.
            Widgets.glyph(Glyphs.UP, phosphor, 0.0F, composer, 0, 4);
            LayoutNodes.spacer(composer, FillAndPaddingModifiers.paddingHorizontal(base, 6.0F));
            Widgets.glyph(Glyphs.DOWN, phosphor, 0.0F, composer, 0, 4);
            LayoutNodes.spacer(composer, FillAndPaddingModifiers.paddingHorizontal(base, 10.0F));
            TextViews.text("SELECT", null, 0L, 0L, 0L, 0L, 0, false, 0, 0, TerminalStyle.textStyle(Values.sp(16), phosphor), composer, 6, 0, 131070);
            LayoutNodes.spacer(composer, FillAndPaddingModifiers.paddingHorizontal(base, 20.0F));
            Widgets.glyph(Glyphs.LEFT, phosphor, 0.0F, composer, 0, 4);
            LayoutNodes.spacer(composer, FillAndPaddingModifiers.paddingHorizontal(base, 6.0F));
            Widgets.glyph(Glyphs.RIGHT, phosphor, 0.0F, composer, 0, 4);
            LayoutNodes.spacer(composer, FillAndPaddingModifiers.paddingHorizontal(base, 10.0F));
            TextViews.text("SECTION", null, 0L, 0L, 0L, 0L, 0, false, 0, 0, TerminalStyle.textStyle(Values.sp(16), phosphor), composer, 6, 0, 131070);
            LayoutNodes.spacer(composer, FillAndPaddingModifiers.paddingHorizontal(base, 20.0F));
            TextViews.text("OK OPEN", null, 0L, 0L, 0L, 0L, 0, false, 0, 0, TerminalStyle.textStyle(Values.sp(16), phosphor), composer, 6, 0, 131070);
            // Closes the key-hint row.
            composer.end(true);
            // The header title is worked out from the current selection on each pass.
            header(ForecastText.headerTitle(selection.getIntValue(), hours), composer, 0x6);
            // These two ends close the panel box and then the root box, in the reverse order they
            // were opened.
            composer.end(true);
            composer.end(true);
        }
        else {
            composer.skipToGroupEnd();
        }
        final RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new ForecastRestartLambda(hours, state, onBack, onClose, weather, changed, (byte)1);
        }
    }

    public static final float fraction(final AnimatedFloat animation, final float start, final float end) {
        // Maps the animated value onto start..end and clamps it to 0..1. For example, value 0.5
        // with start 0.25 and end 0.75 gives 0.5, and value 1.0 gives 1.0.
        return MathUtil.clampFloat((animation.getValue() - start) / (end - start), 0.0f, 1.0f);
    }
}
